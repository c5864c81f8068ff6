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
    val combinedImages: LiveData<List<RejectImage>> = images.map { list ->
        list.filter { it.isSelected }
    }
}
