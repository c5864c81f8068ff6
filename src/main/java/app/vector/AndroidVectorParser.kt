package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import graphics.PathValues
import androidx.core.content.res.TypedArrayUtils as TypedArrayHelper

data class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
    var config: Int = 0
) {
    val pathValues = PathValues()

    /**
     * Preallocates 64 floats so path values can be written without growing the array first.
     */
    init {
        pathValues.values = FloatArray(64)
    }

    // The float is read only when the attribute is present in the XML, otherwise the default is used.
    fun readFloat(a: TypedArray, attrName: String, index: Int, withDefault: Float): Float {
        // Falls back to withDefault when the XML lacks attrName, without consulting the
        // TypedArray.
        val result = withDefault.takeIf { !TypedArrayHelper.hasAttribute(xmlParser, attrName) } ?: a.getFloat(index, withDefault)
        addConfig(a.changingConfigurations)
        return result
    }

    /**
     * Config bits only accumulate by OR; nothing here clears them.
     */
    fun addConfig(changingConfigurations: Int) {
        config = config or changingConfigurations
    }
}
