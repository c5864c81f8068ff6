/*
 * Binds a preview image. setUri stores the Uri and sets bit 0, and invalidateAll sets bit 1. On
 * either bit, executeBindings stops the previous progress drawable and builds a fresh spinning
 * LoadingDrawable. It then asks Glide to load the Uri into the image, with that drawable as the
 * placeholder.
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import com.bumptech.glide.Glide
import compat.ContextColors
import progress.LoadingDrawable

class ViewholderOrderPreviewImageBinding(component: DataBindingComponent?, root: View, view1: AppCompatImageView) : ImageUriBinding(component, root, view1) {
    // bit 0: uri, bit 1: invalidate all
    @JvmField var mDirtyFlags: Long = 0
    /**
     * Kept between passes so that the next executeBindings can stop it.
     */
    private var mProgressDrawable: LoadingDrawable? = null
    /**
     * Reached directly or by setVariable with id 19, which is also the property id notified.
     */
    override fun setUri(uri: Uri?) {
        mUri = uri
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and clearing under the lock means a setUri during the pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val uri = mUri
        if (dirtyFlags and 0b11L != 0L) {
            val colors = IntArray(1)
            val image = mImage
            // spinning progress drawable handed to the image request
            mProgressDrawable?.stop()
            val progressDrawable = LoadingDrawable(image.context)
            mProgressDrawable = progressDrawable
            // The ring uses a single color, read from a color resource into a one-element array.
            colors[0] = ContextColors.getColor(image.context, 2131034175)
            val ring = progressDrawable.ring
            ring.colors = colors
            ring.setColorIndex(0)
            ring.setColorIndex(0)
            progressDrawable.invalidateSelf()
            val strokeRing = progressDrawable.ring
            // The stroke width is written to the ring and to its paint, and each change is
            // followed by invalidateSelf so the drawable redraws.
            strokeRing.strokeWidth = 5.0f
            strokeRing.paint.strokeWidth = 5.0f
            progressDrawable.invalidateSelf()
            progressDrawable.ring.centerRadius = 30.0f
            progressDrawable.invalidateSelf()
            progressDrawable.start()
            // Glide shows the placeholder until the Uri's image is ready, then replaces it in the
            // same view.
            Glide.with(image.context).`as`(Drawable::class.java).load(uri).placeholder(progressDrawable).into(image)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return (mDirtyFlags != 0L)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 1 is part of the 0b11 mask, so this re-runs the load.
            mDirtyFlags = 0b10L
        }
        requestRebind()
    }

    override fun onFieldChange(LOCAL_FIELD_ID: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {

        var variableSet = true
        // Only id 19 is accepted; any other id returns false.
        if (19 == variableId) {
            setUri(variable as Uri?)
        } else {
            variableSet = false
        }
        return variableSet
    }


    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    public override fun setRootTag(view: View?) {
        super.setRootTag(view)
    }
}
