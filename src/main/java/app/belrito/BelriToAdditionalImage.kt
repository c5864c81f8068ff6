/*
 * List item for one extra photo file, typed ADDITIONAL_IMAGE.
 */
package app.belrito

import java.io.File

data class BelriToAdditionalImage(val file: File): BelriToItem(ButtonsBindingBase.ADDITIONAL_IMAGE)
