/*
 * Sends one argument to one of eleven actions chosen by kind, casting the bound receiver and the
 * argument to the types that action expects. Kinds 0 to 6 drive the UI: category selection and
 * navigation, forwarding events, queuing callbacks, moving focus, handling hardware keys in a text
 * editor and picking an integration. The remaining kinds set Glide placeholder or error images.
 * The focus and key kinds return whether the input was handled.
 */
package app.templates.ui

import navigation.NavControllerFinder
import tasks.ScanFilesTask
import graphics.Brush
import keyinput.FragmentResultHelper
import keyinput.KeyEventWrapper
import common.MigrationsFactory
import android.graphics.drawable.Drawable
import android.view.FocusFinder
import android.view.KeyCharacterMap
import app.editor.KeyInputHandler
import app.gallery.MediaUtils
import app.integration.IntegrationFlowArgs
import app.integration.IntegrationFlowViewModel
import app.integration.IntegrationModel
import app.state.StateViewModel
import com.bumptech.glide.e_2
import com.bumptech.glide.request.RequestOptions as n_2
import com.prividex.brirorel.enums.Integration
import com.prividex.brirorel.main.integration.IntegrationFlowFragment
import com.prividex.brirorel.main.templates.backgrounds.category.BackgroundCategoryFragment
import common.MessageUtils
import platform.PagerComposition
import focus.FocusHelper
import focus.FocusMove
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import text.Ranges
import selection.PreparedSelection
import input.CommitText
import input.TextValue
import input.copy

/** Bound function reference that dispatches on [kind] to one of several receivers. */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any, Any?> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val categoryId = (p1 as Number).toInt()
            val host = receiver as BackgroundCategoryFragment
            // The id -3324234 opens a fixed destination and leaves the selection unchanged, so
            // shouldNavigate becomes false and the category screen is not opened.
            val shouldNavigate = if (categoryId == -3324234) {
                MessageUtils.navigate(2131296936, NavControllerFinder.findNavController(host))
                false
            } else {
                // The list is replaced with copies where only the tapped id is selected: for ids 3
                // and 5 with 5 tapped, only 5 ends up selected. A null list stays null.
                host.mSharedViewModel.categories.apply {
                    setValue(
                        value?.map {
                            it.copy(
                                selected = it.id == categoryId,
                            )
                        }?.toMutableList()
                    )
                }
                true
            }
            if (shouldNavigate) MediaUtils.navigateTo(NavControllerFinder.findNavController(host), CompanyTextWatcher(categoryId))
            Unit
        }

        1 -> {
            (receiver as StateViewModel).onEvent(p1)
            Unit
        }

        2 -> {
            // A callback that is already queued is not added again, so the list holds no
            // duplicates.
            val callback = p1 as Function0<*>
            (receiver as PagerComposition).pendingCallbacks.run { if (!contains(callback)) add(callback) }
        }

        3 -> {
            val direction = (p1 as FocusMove).value
            val pager = receiver as PagerComposition
            // Directions matching 7 or 8 are not searched and return false. Any other direction
            // must map to a view direction, or this throws.
            if (!FocusMove.matches(direction, 7) && !FocusMove.matches(direction, 8)) {
                val key = FocusHelper.toViewDirection(direction) ?: throw IllegalStateException("Invalid focus direction")
                val d = pager.focusedRect()
                val r = d?.let { Brush.toAndroidRect(it) }
                val focusFinder = FocusFinder.getInstance()
                // With no focused rect, the search starts from the view that currently has focus.
                // Otherwise it starts from the rect, which is also passed on to the focus request.
                val next = if (r == null) {
                    focusFinder.findNextFocus(pager, pager.findFocus(), key)
                } else {
                    focusFinder.findNextFocusFromRect(pager, r, key)
                }
                // True only when a next view exists and accepts focus.
                next != null && FocusHelper.requestFocus(next, key, r)
            } else false
        }

        4 -> {
            val event = (p1 as KeyEventWrapper).event
            val owner = receiver as KeyInputHandler
            val action = event.action

            // Typed character, combined with a pending dead key if there is one
            val commitText = if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
                val i = owner.deadKeyCombiner
                val ch = event.unicodeChar
                var effective: Int? = ch
                // Android marks dead keys with the top bit (COMBINING_ACCENT). The accent is
                // stored with that bit masked off, and nothing is committed yet.
                if ((ch and Int.MIN_VALUE) != 0) {
                    i.pendingDeadChar = ch and Int.MAX_VALUE
                    effective = null
                } else if (i.pendingDeadChar != null) {
                    // The next key is combined with the pending accent, so a dead acute followed
                    // by e gives é. If no combination exists (0), the plain character is used, and
                    // the accent is cleared in either case.
                    effective = KeyCharacterMap.getDeadChar(i.pendingDeadChar!!, ch).takeIf { it != 0 } ?: ch
                    i.pendingDeadChar = null
                }
                effective?.let { CommitText(StringBuilder().appendCodePoint(it).toString(), 1) }
            } else null

            val selectionState = owner.selectionState
            val editable = owner.editable
            var consumed = false

            if (commitText != null) {
                // On a field that is not editable, typed text is dropped and the key is reported
                // as not consumed.
                if (editable) {
                    owner.applyCommands(listOf(commitText))
                    selectionState.cachedX = null
                    consumed = true
                }
            } else if (MigrationsFactory.matches(FragmentResultHelper.typeOf(event), 2)) {
                val command = owner.keyMapping.map(event)
                // Commands that edit text are ignored on read-only fields, while commands that do
                // not edit text still run.
                if (command != null && (!command.editsText || editable)) {
                    val handled = Ref.BooleanRef().apply { element = true }
                    val task = ScanFilesTask(command, owner, 17, handled)
                    val layoutResult = owner.textState.layoutResult()
                    val value = owner.value
                    val prepared = PreparedSelection(value, owner.offsetMapping, layoutResult, selectionState)
                    task.invoke(prepared)
                    // onValueChange fires only when the command changed the text or the selection.
                    if (!Ranges.same(prepared.selection, value.selection) || prepared.text != value.text) {
                        owner.onValueChange.invoke(TextValue.copy(value, prepared.text, prepared.selection, 4))
                    }
                    // A history snapshot is forced after any command that runs, whether or not it
                    // changed the value. consumed is taken from handled, which starts as true.
                    owner.historyTracker?.forceSnapshot = true
                    consumed = handled.element
                }
            }
            consumed
        }

        5 -> {
            val selectedId = p1 as String
            val host = receiver as IntegrationFlowFragment
            val orderId = (host.args as IntegrationFlowArgs).order
            // Nothing happens when there is no order id or when no Integration entry has the
            // selected id.
            if (orderId != null) {
                Integration.entries.find { it.id == selectedId }?.let {
                    e_2.O(NavControllerFinder.findNavController(host), orderId, it)
                }
            }
            Unit
        }

        6 -> {
            val selectedId = (p1 as IntegrationModel).id
            (receiver as IntegrationFlowViewModel).selectedId.value = selectedId
            Unit
        }

        // Kinds 7 to 10 set Glide's placeholder or error image from a resource id (a Number) or a
        // Drawable, and return the updated options.
        7 -> (receiver as n_2).placeholder((p1 as Number).toInt())

        8 -> (receiver as n_2).placeholder(p1 as Drawable)

        9 -> (receiver as n_2).error((p1 as Number).toInt())

        else -> (receiver as n_2).error(p1 as Drawable)
    }
}
