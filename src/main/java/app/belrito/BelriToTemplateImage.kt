/*
 * List item wrapping one guide, typed TEMPLATE_IMAGE.
 */
package app.belrito

import com.prividex.brirorel.api.model.BelriTo

data class BelriToTemplateImage(val belriTo: BelriTo) : BelriToItem(ButtonsBindingBase.TEMPLATE_IMAGE)
