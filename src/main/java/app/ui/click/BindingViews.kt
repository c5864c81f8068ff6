package app.ui.click

import androidx.appcompat.widget.AppCompatImageView
import app.databinding2.ImageUriBinding

/** The preview image of an order image row. */
val ImageUriBinding.imgPreview: AppCompatImageView
    get() = mImage

/** The view model factory of a back stack entry: the app's ([app.base.AppViewModelFactory]) over the entry's default. */
val androidx.navigation.NavBackStackEntry.defaultFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = app.base.AppViewModelFactory(defaultViewModelProviderFactory)
