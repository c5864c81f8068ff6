package app.ui.click

import androidx.appcompat.widget.AppCompatImageView
import app.databinding2.ImageUriBinding

/** The preview image of an order image row. */
val ImageUriBinding.imgPreview: AppCompatImageView
    get() = mImage
