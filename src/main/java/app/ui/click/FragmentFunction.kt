/*
 * Turns row clicks and fragment results into actions on the owning fragment, choosing the branch
 * by kind and casting p1 and p2 for that branch. Kinds 0 to 3 record a list selection in a view
 * model, enable the fragment's button at full opacity and scroll the list to the clicked index
 * through the hosting CreateInstructionsActivity. Kind 4 opens an image full screen, and any other
 * kind expects a String and a Bundle. The owner must be the fragment type its kind expects, or the
 * cast throws ClassCastException, and every branch returns Unit.
 */
package app.ui.click

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.gallery.MediaUtils
import com.prividex.brirorel.main.order.carwebintegration.CarWebIntegrationFragment
import com.prividex.brirorel.main.order.belrito.BelriToFragment
import com.prividex.brirorel.main.templates.CreateInstructionsActivity
import com.prividex.brirorel.main.templates.backgrounds.BackgroundsFragment
import com.prividex.brirorel.main.templates.floor.FloorsFragment
import com.prividex.brirorel.main.templates.logo.ralratra.RalraTraFragment
import com.prividex.brirorel.main.templates.outputsize.OutputSizeFragment

/**
 * Callback shared by several fragments; [kind] selects the action: template list item
 * selection, opening a full screen image, or refreshing the photo guide on a fragment result.
 */
class FragmentFunction(private val owner: BaseFragment<*>, private val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        if (kind == 0){
            // p1 is the clicked row index and p2 a nullable background id; a null id is passed to
            // selectBackground as it is.
            val idx = (p1 as Int)
            val id = (p2 as Int?)
            val frag = owner as BackgroundsFragment
            frag.binding.button.isEnabled = true
            frag.binding.button.alpha = 1.0f

            frag.sharedViewModel.selectBackground(id)
            (frag.requireActivity() as CreateInstructionsActivity)
                .scrollToPosition(frag.binding.recyclerView.layoutManager as LinearLayoutManager, idx)
            return Unit
        }
        if (kind == 1){
            val idx = (p1 as Int)
            // Floors use the same index and nullable id pair as backgrounds.
            val id = (p2 as Int?)
            val frag = owner as FloorsFragment
            frag.binding.button.isEnabled = true
            frag.binding.button.alpha = 1.0f

            frag.sharedViewModel.selectFloor(id)
            (frag.requireActivity() as CreateInstructionsActivity)
                .scrollToPosition(frag.binding.recyclerView.layoutManager as LinearLayoutManager, idx)
            return Unit
        }
        if (kind == 2){
            val idx = (p1 as Int)
            val id = (p2 as Int?)
            val frag = owner as RalraTraFragment
            frag.binding.button.isEnabled = true
            frag.binding.button.alpha = 1.0f

            val state = frag.sharedViewModel.drawableChoicesState
            @Suppress("UNCHECKED_CAST")
            val newChoices = (state.value as List<Pair<Int, Boolean>>?)?.map { (key, _) -> key to (id == key) }?.toMutableList()
            // A new list is assigned instead of the old one being edited, so the state holder
            // receives a fresh value.
            state.value = newChoices

            val activity = frag.requireActivity() as CreateInstructionsActivity
            activity .scrollToPosition(frag.binding.recyclerView.layoutManager as LinearLayoutManager, idx)
            return Unit

        }
        if (kind == 3){
            val idx = (p1 as Int)
            // Output sizes are selected by a String dimension, not by an Int id.
            val id = (p2 as String)
            val frag = owner as OutputSizeFragment
            frag.binding.button.isEnabled = true
            frag.binding.button.alpha = 1.0f
            frag.templatesViewModel.selectOutputSize(id)
            (frag.requireActivity() as CreateInstructionsActivity).scrollToPosition((frag.binding.recyclerView.layoutManager as LinearLayoutManager), idx)
            return Unit
        }
        if (kind == 4){
            val idx = (p1 as Int)
            val id = (p2 as ImageView)
            val frag = owner as CarWebIntegrationFragment
            // p1 is the image index within imagesComplete and p2 the tapped ImageView; both are
            // handed to MediaUtils.
            MediaUtils.openFullScreenImage(frag.requireActivity(), frag.viewModel.imagesComplete , idx , id )
            return Unit
        }
        else{
            val pId = (p1 as String)
            val data = (p2 as Bundle)
            // Only a Bundle whose REFRESH_PHOTO_GUIDE flag is true does any work: it rebuilds the
            // temp files from the shared templates and stored files, then refreshes the adapter
            // items and the count display.
            if(data.getBoolean("REFRESH_PHOTO_GUIDE")) {
                val frag = owner as BelriToFragment
                val belriToViewModel = frag.belriToViewModel
                val templates = frag.sharedViewModel.dataTemplates
                val files = frag.sharedViewModel.storedFiles
                belriToViewModel.setTempFiles(templates, files)
                frag.updateAdapterItems()
                frag.updateCountUi()
            }
            return Unit
        }
    }
}
