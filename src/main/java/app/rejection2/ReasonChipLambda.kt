/*
 * Composable list-item body that draws one reject-reason chip per index. Each chip is labelled
 * from a string resource key and shown selected when the current page already holds that reason
 * id. Clicking sends a TagClickedIntent through onIntent. Because reasons and state are fixed at
 * construction, only itemScope and index feed the skip check.
 */
package app.rejection2

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.gallery.end
import com.bumptech.glide.CrispieChip
import com.bumptech.glide.getStringByKey
import com.prividex.brirorel.api.model.RejectReason
import g0.LazyItemScope
import u0.Composer
import u0.ComposerImpl
import u0.ComposerKeys

class ReasonChipLambda(
    private val reasons: List<RejectReason>,
    private val state: RejectionState,
    private val onIntent: (RejectionIntent) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Work out which arguments changed so the item can be skipped on recomposition
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
        }
        // Skips only when the masked bits equal 146 and the composer allows skipping; any other
        // combination rebuilds the chip.
        if ((dirty and 0x93) == 146 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must be below reasons.size or this throws.
            val reason = reasons[index]
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(1900139234)
            val context = composerImpl.consume(LocalContext) as Context
            val label = context.getStringByKey(reason.key)
            // Reads the state captured at construction, so a changed selection shows only through
            // a new instance.
            val isSelected = state.currentPage.selectedIds.contains(reason.id)

            // Remembered click callback, recreated when the callback or the reason changes
            composerImpl.startReplaceGroup(-908529837)
            val invalid = composerImpl.changed(onIntent) or composerImpl.changed(reason)
            var onClick = composerImpl.rememberedValue()
            // Empty means nothing is stored yet, so the first composition always creates the
            // callback.
            if (invalid || onClick === ComposerKeys.Empty) {
                onClick = { onIntent(TagClickedIntent(reason)) }
                composerImpl.updateRememberedValue(onClick)
            }
            // Closes the inner callback group before the chip is emitted; each end pairs with the
            // latest startReplaceGroup.
            composerImpl.end(false)

            CrispieChip(null, label, isSelected, onClick as () -> Unit, composerImpl, 0)
            // Closes the outer group opened before the context lookup.
            composerImpl.end(false)
        }
    }
}
