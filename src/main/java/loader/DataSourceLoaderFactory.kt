/*
 * Registers with Glide a loader that resolves a DataSource model to an InputStream. It reads the
 * model's current value and hands the load to whatever loader Glide has for that value's class.
 * build creates the loader from the MultiModelLoaderFactory it is given, and each load asks that
 * factory again.
 */
package loader

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import data.DataSource
import java.io.InputStream

/**
 * Glide's loaders of DataSource models ([kind] 1, the only one used): a DataSource is loaded as
 * the image that its current value names (a URL, Uri or File), through Glide's loaders for that
 * value.
 */
class DataSourceLoaderFactory(private val kind: Int) : ModelLoaderFactory<DataSource, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<DataSource, InputStream> =
        object : ModelLoader<DataSource, InputStream> {
            // A DataSource with a null value is declined, so Glide tries its other loaders.
            override fun handles(model: DataSource): Boolean = model.value != null

            @Suppress("UNCHECKED_CAST")
            override fun buildLoadData(model: DataSource, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
                val value = model.value ?: return null
                // The delegate is chosen by the value's runtime class; a java.io.File value goes
                // to Glide's File loader.
                val loader = multiFactory.build(value.javaClass, InputStream::class.java) as ModelLoader<Any, InputStream>
                return loader.buildLoadData(value, width, height, options)
            }
        }

    /**
     * There is nothing to release.
     */
    override fun teardown() {}
}
