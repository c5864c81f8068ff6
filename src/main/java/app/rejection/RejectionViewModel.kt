package app.rejection

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.KoinViewModel

class RejectionViewModel(
    application: Application
) : KoinViewModel(application) {

    val images: MutableLiveData<MutableList<RejectImage>> =
        MutableLiveData(mutableListOf())

    /**
     * Updates whenever images changes and holds only the selected entries, keeping their order.
     */
    @JvmField
    val combinedImages: LiveData<List<RejectImage>> = images.map { list ->
        list.filter { it.isSelected }
    }

    /** Shows [images] to choose from. */
    fun setData(images: List<RejectImage>) {
        this.images.value = images.toMutableList()
    }

    /** Selects [image], or unselects it when it was selected. */
    fun chooseImage(image: RejectImage) {
        images.value = images.value?.map {
            if (it.id == image.id) it.copy(isSelected = !it.isSelected) else it
        }?.toMutableList()
    }

    /** True while no image is selected. */
    val isEmpty: Boolean
        get() = images.value.orEmpty().none { it.isSelected }

    /** Ids of the selected images. */
    val selectedIds: List<Long>
        get() = images.value.orEmpty().filter { it.isSelected }.map { it.id.toLong() }
}
