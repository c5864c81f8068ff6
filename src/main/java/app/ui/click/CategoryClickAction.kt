/*
 * Routes clicks from many list rows and screens to their handlers, choosing a branch by the
 * integer kind and casting ref and payload to the types that branch expects. Most list branches
 * read the holder's bindingAdapterPosition, fetch the item at that index from the adapter's
 * currentList, and pass its position or id to a callback on the holder. Other branches retry an
 * image load, build an announcement dialog, animate a photo thumbnail or apply a camera zoom.
 * Kinds 0 to 13 each have their own branch and any other value falls to the zoom branch, so a kind
 * paired with the wrong arguments throws ClassCastException.
 */
package app.ui.click

import android.view.View
import app.camera.ZoomSelectorItem
import app.fullscreen.FullScreenImageFragment
import app.zenvanor.LicencePlatesAdapter
import app.zenvanor.PlateViewHolder
import app.outputsize.OutputSizeAdapter
import app.outputsize.OutputSizeViewHolder
import app.templates.ui.BackgroundCategoryViewHolder
import app.ui.list.GuideViewHolder
import app.ui.list.OrderViewHolder
import app.ui.list.TemplateViewHolder
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.GuidesResponse
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.Template
import com.prividex.brirorel.api.model.TemplateCombinedResponse
import com.prividex.brirorel.main.ShootFragment
import com.prividex.brirorel.main.order.camera.CameraFragment
import floors.FloorAdapter
import floors.FloorItemHandler
import ui.floorcategory.FloorCategoryViewHolder
import logos.ChooseLogoAdapter
import logos.LogoClickHandler
import ralratra.adapter.RalraTraAdapter
import ralratra.adapter.PlacementViewHolder
import core.AppContextHolder
import dialogs.ConfirmDialog
import java.io.File
import com.prividex.brirorel.api.model.Announcement
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [kind] selects which action runs.
 */
class CategoryClickAction(private val kind: Int,
                          private val ref: Any?,
                          private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            val vh = ref as BackgroundViewHolder
            // The index comes from the holder's current adapter position, so the item read is the
            // one shown in that row now, not necessarily the one bound first.
            val pos = vh.bindingAdapterPosition
            val adapt = payload as BackgroundAdapter
            val item = adapt.currentList[vh.bindingAdapterPosition] as TemplateCombinedResponse.TemplateBackgrounds.Background
            val id = item.id
            vh.onBackgroundClick.invoke(pos, id)
            return
        }
        if (kind == 1) {
            val cat = ref as TemplateCombinedResponse.TemplateBackgrounds.Category
            // A category with a null id ends the click without calling the handler.
            val catId = cat.id ?: return
            val handler = payload as BackgroundCategoryViewHolder
            handler.onBackgroundCategoryClick(catId)
            return
        }

        if (kind == 2) {
            val holder = ref as FloorItemHandler
            val pos = holder.bindingAdapterPosition
            val adapt = payload as FloorAdapter
            val item = adapt.currentList[holder.bindingAdapterPosition] as TemplateCombinedResponse.TemplateFloors.Floor
            val id = item.id
            holder.onFloorClick(pos, id)
            return
        }
        if (kind == 3) {
            val cat = ref as TemplateCombinedResponse.TemplateFloors.Category
            val catId = cat.id ?: return
            val handler = payload as FloorCategoryViewHolder
            handler.onFloorCategoryClick(catId)
            return
        }
        if (kind == 4) {
            // In kinds 4 and 5 the roles are swapped: ref is the adapter and payload the view
            // holder.
            val holder = payload as PlateViewHolder
            val pos = holder.bindingAdapterPosition
            val item = ref as LicencePlatesAdapter
            val plateItem = item.currentList[pos] as TemplateCombinedResponse.TemplatePlate
            // Plates without an id are ignored, and the callback gets only the id, not the
            // position.
            val plateId = plateItem.id ?: return
            holder.onPlateClick(plateId)
            return
        }
        if (kind == 5) {
            val holder = payload as LogoClickHandler
            val itemIndex = holder.bindingAdapterPosition
            val adapter = ref as ChooseLogoAdapter
            val logoItem = adapter.currentList[itemIndex] as TemplateCombinedResponse.TemplateLogo
            // Logos with a null id are ignored in the same way.
            val logoId = logoItem.id ?: return
            holder.onLogoClick(logoId)
            return
        }
        if (kind == 6) {
            val holder = ref as PlacementViewHolder
            val pos = holder.bindingAdapterPosition
            val adapter = payload as RalraTraAdapter
            // The item is read as a nullable Pair whose first element is the placement id, so a
            // null item or a null first element passes a null id along with the position.
            val placement = adapter.currentList[holder.bindingAdapterPosition] as Pair<*, *>?
            val placementId = placement?.first as Int?
            holder.onRalraTraClick(pos, placementId)
            return
        }
        if (kind == 7) {
            val viewHolder = ref as OutputSizeViewHolder
            val index = viewHolder.bindingAdapterPosition
            val adapter = payload as OutputSizeAdapter
            val item = adapter.currentList[viewHolder.bindingAdapterPosition] as TemplateCombinedResponse.OutputSize
            // Output sizes are passed on by their dimension rather than by an id.
            val dimension = item.dimension
            viewHolder.onOutputSizeClick(index, dimension)
            return
        }
        if (kind == 8) {
            val fragment = ref as FullScreenImageFragment
            // Puts the screen back into its loading state before reloading, so the retry button
            // and error text stay hidden while the image at the payload URL loads again.
            fragment.binding.progressBar.visibility = View.VISIBLE
            fragment.binding.bRetry.visibility = View.GONE
            fragment.binding.tvErrorInfo.visibility = View.GONE
            val url = payload as String
            fragment.loadImage(url)
            return
        }
        if (kind == 9) {
            val fragment = ref as ShootFragment
            // Nothing happens unless the view model currently holds an Announcement; its
            // description becomes the dialog message, and the dialog context comes from the
            // clicked view passed as payload.
            val announcement = fragment.getViewModel().announcement.value as? Announcement ?: return
            val context = (payload as View).context
            ConfirmDialog(
                context,
                message = announcement.description,
                buttonText = fragment.getString(R.string.ok)
            )
            return
        }
        if (kind == 10) {
            val holder = ref as GuideViewHolder
            // Guide and order rows carry their bound item in payload, so the callback gets the
            // object itself with its id and current position, with no currentList lookup.
            val guide = payload as GuidesResponse.Guide
            val guideId = guide.id
            val position = holder.bindingAdapterPosition
            holder.guideClick(guideId, guide, position)
            return
        }
        if (kind == 11) {
            val holder = ref as OrderViewHolder
            val order = payload as Order
            val id = order.id
            val position = holder.bindingAdapterPosition
            holder.orderClick(id, order, position)
            return
        }
        if (kind == 12) {
            val holder: TemplateViewHolder = ref as TemplateViewHolder
            val template: Template = payload as Template
            (holder.templateClick as (Any?, Any?, Any?) -> Any?).invoke(template.id, template, holder.bindingAdapterPosition)
            return
        }
        if (kind == 13) {
            @Suppress("UNCHECKED_CAST")
            val file: File = (ref as Ref.ObjectRef<File?>).element ?: return
            val fragment: CameraFragment = payload as CameraFragment
            fragment.animateThumbnail(file, true)
        }
        else{
            // Every kind not matched above lands here, treating ref as a zoom selector item and
            // payload as the camera fragment.
            val selected = ref as ZoomSelectorItem
            AppContextHolder.logger.log("selector click: ${selected.zoom}")
            val fragment = payload as CameraFragment
            // All indicators are first reset to their own zoom, shown with one decimal in the
            // default locale (zoom 2 becomes "2.0"), in the control colour, and only then is the
            // chosen one marked selected.
            for (indicator in fragment.cameraIndicators) {
                indicator.label.text = String.format("%.1f", indicator.zoom)
                indicator.label.setTextColor(fragment.controlColor)
            }
            val zoom = selected.zoom
            selected.setSelected(zoom, true)
            // The chosen ratio is handed to the preferences with "camera_zoom" and then applied to
            // the bound camera; if no camera is bound, the null-aware calls skip the zoom change.
            fragment.cameraViewModel.preferences().put(zoom, "camera_zoom")
            fragment.boundCamera?.cameraControl?.setZoomRatio(zoom)

        }
    }
}
