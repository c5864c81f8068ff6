/*
 * Defines the photo-guide grid's cell types and a helper that filters stored images. Each cell
 * carries a ButtonsBindingBase value, whose ordinal the adapter uses as the view type.
 */
package app.belrito

/** The three kinds of cells of the photo-guide grid; the ordinal is the adapter's view type. */
enum class ButtonsBindingBase {
    /**
     * Order matters: reordering the entries changes the view type number the adapter gives each
     * cell.
     */
    TEMPLATE_IMAGE,
    ADDITIONAL_IMAGE,
    ADDITIONAL_IMAGE_BUTTON
}

/** A cell of the photo-guide grid. */
abstract class BelriToItem(val type: ButtonsBindingBase)

/** The "add an extra image" button cell (spans the whole row). */
object SubmitFileToServerJob : BelriToItem(ButtonsBindingBase.ADDITIONAL_IMAGE_BUTTON)

/** A guide image cell. */
typealias BelriToTemplateImageItem = BelriToTemplateImage

/** An extra image cell. */
typealias BelriToAdditionalImageItem = BelriToAdditionalImage

/** The photo-guide checklist's view model. */
typealias BelriToViewModel = GuideViewModel

/** The event that finishes the checklist (all guide photos taken). */
object BelriToEvent

/**
 * The images already taken for this guide, as stored in the session: the files that still exist.
 */
fun preloadImages(
    files: ArrayList<java.io.File>?,
    viewModel: GuideViewModel,
    sessionStore: Any?
): List<java.io.File> = files?.filter { it.exists() } ?: emptyList()
