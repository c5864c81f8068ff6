/*
 * Packs many small zero-argument callbacks into one class, with the branch chosen by
 * switchingField and the cast of target decided by that branch. The branches fall into groups.
 * Some return fragment arguments or navigation back stack entries. Some call a provider and return
 * its result as a ViewModelStoreOwner, and some return the InputMethodManager or an input
 * connection for a view. Others clear and refresh nodes, group list entries into a ScatterMap, or
 * resume a recomposer's waiting frame continuation.
 */
package app.syderex.ui

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.collection.z
import androidx.lifecycle.ViewModelStoreOwner
import app.camera.CameraFragmentProvider
import app.camera.capture.NavControllerProvider
import app.capture.CapturedValue
import app.compose.ComposeNodeFactory
import app.conversion.Converters
import app.datastore.DataMigration
import app.data.store.MigrationArguments
import app.geometry.PackedPosition
import app.invalidation.NodeUpdates
import app.keys.KeyedDispatchers
import app.lambdas.DataStorePathProvider
import navhost.NavControllerFinder
import app.node.ClearableLayoutNode
import app.node.ClearableNode
import app.producer.StoreOwnerProducer
import app.refresh.NodeRefresh
import app.rejection.ArgumentsProvider
import app.state.Empty
import app.state.StateHolder
import app.text.cursor.FocusState
import app.text.cursor.SearchState
import app.toggle.ToggleHolder
import app.toggle.ToggleNode
import app.ui.store.KeyPair
import app.ui.store.ListHolder
import app.ui.store.Recomposer
import app.ui.store.RecomposerState
import app.ui.store.ScatterEntry
import app.ui.store.ScatterMap
import app.ui.store.ValueState
import app.viewmodel.ViewModelLazyFactory
import com.bumptech.glide.e_2
import com.prividex.brirorel.main.syderex.SyderexSelectCarRegistrationFragment
import com.prividex.brirorel.main.order.LocalImageSelectorFragment
import com.prividex.brirorel.main.order.BelriToSelectFragment
import com.prividex.brirorel.main.order.camera.PermissionsFragment
import com.prividex.brirorel.main.order.ordercomplete.OrderCompleteFragment
import com.prividex.brirorel.main.order.orderpreview.OrderPreviewFragment
import app.text.cursor.InputServiceState as g_2
import scroll.Orientation
import scroll.createOrientationIndicator
import graphics.brush.Rotated2D
import graphics.source.RotationSource
import kotlin.io.extension
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CancellationException
import order.editor.NavControllerFactory

class ViewLambda: Function0<Any?> {
    private val target: Any
    private val switchingField: Int

    constructor(target: Any, switchingField: Int) : super() {
        this.target = target
        this.switchingField = switchingField
    }

    override fun invoke(): Any? {
        // Each branch casts target to its own type, so a target paired with the wrong index fails
        // with ClassCastException before any work is done.
        when (switchingField) {
            0 -> {
                val t = target as SyderexSelectCarRegistrationFragment
                val navController = NavControllerFinder.findNavController(t)
                // Uses the same fixed destination id as ArgumentsLambda; cases 6 and 7 look up a
                // different id.
                return navController.getBackStackEntry(2131296906)
            }
            1 -> {
                // Returns the target itself; the cast only checks its type.
                return target as CapturedValue
            }
            2 -> {
                val empty = Empty.INSTANCE
                val t = target as StateHolder
                // Resets the holder's state to the shared Empty instance.
                t.state.value = empty
                return Unit
            }
            3 -> {
                return (target as Orientation).createOrientationIndicator()
            }
            4 -> {
                val t = target as RotationSource
                return Rotated2D(t, 0.0f)
            }
            5 -> {
                val t = target as MigrationArguments
                val aggregate = KeyedDispatchers.createKeyedDispatchers(t.validateArguments, t.dataStoreDataStore)
                return DataMigration(aggregate)
            }
            6 -> {
                val navController = NavControllerFinder.findNavController(target as LocalImageSelectorFragment)
                return navController.getBackStackEntry(2131296908)
            }
            7 -> {
                return NavControllerFinder.findNavController(target as BelriToSelectFragment).getBackStackEntry(2131296908)
            }
            8 -> {
                val t = target as NavControllerProvider
                // Cases 8, 12, 14, 18, 20, 25 and 26 follow the same pattern. Each calls a
                // provider and casts the result to ViewModelStoreOwner, so a result of any other
                // type throws ClassCastException.
                return t.invoke() as ViewModelStoreOwner
            }
            9 -> {
                val t = target as SearchState
                val ctx = (t.view as View).context
                // The string "input_method" is the Context.INPUT_METHOD_SERVICE key; the else
                // branch fetches the same service from another view.
                val imm = ctx.getSystemService("input_method")
                return imm as InputMethodManager
            }
            10 -> {
                val t = target as FocusState
                // The false argument is the fullEditor flag, so this connection does not act as a
                // full text editor.
                return BaseInputConnection(t.view, false)
            }
            11 -> {
                val t = target as DataStorePathProvider
                val key = t.invoke() as File
                val ext = key.extension
                // For example, "settings.preferences_pb" passes, while "settings.pb" has the
                // extension "pb" and throws before the file is returned.
                if (ext != "preferences_pb") {
                    throw IllegalStateException("File extension for file: " + key + " does not match required extension for Preferences file: preferences_pb")
                }
                return key
            }
            12 -> {
                val t = target as CameraFragmentProvider
                return t.invoke() as ViewModelStoreOwner
            }
            13 -> {
                val t = target as PermissionsFragment
                // Cases 13 and 24 repeat this check: a fragment without an arguments Bundle throws
                // instead of returning null.
                val arguments = t.getArguments()
                if (arguments != null) {
                    return (arguments)
                } else {
                    throw IllegalStateException("Fragment " + t + " has null arguments")
                }
            }
            14 -> {
                val t = target as ViewModelLazyFactory
                return t.invoke() as ViewModelStoreOwner
            }
            15 -> {
                val t = target as ClearableNode
                // Clears the pending request before the update and refresh calls. Case 16 runs the
                // same sequence on a different node type, and both report true.
                t.pendingRequest = null
                NodeUpdates.update(t)
                e_2.H(t)
                NodeRefresh.refresh(t)
                return true
            }
            16 -> {
                val t = target as ClearableLayoutNode
                t.pendingRequest = null
                NodeUpdates.update(t)
                e_2.H(t)
                NodeRefresh.refresh(t)
                return true
            }
            17 -> {
                return target as OrderCompleteFragment
            }
            18 -> {
                val t = target as ViewLambda
                // Delegates to another ViewLambda, so that instance's switchingField decides what
                // is produced, and its result must be a ViewModelStoreOwner.
                return t.invoke() as ViewModelStoreOwner
            }
            19 -> {
                val converter = Converters.DEFAULT
                val t = target as ValueState
                val current = (t.value as PackedPosition).packedValue
                // Builds a new PackedPosition holding the same packed value, so the caller gets a
                // fresh instance rather than the one stored in the state.
                return PackedPosition(current)
            }
            20 -> {
                val t = target as NavControllerFactory
                return t.invoke() as ViewModelStoreOwner
            }
            21 -> {
                val t = target as ToggleHolder
                // Flips the stored boolean; a null or non-Boolean value throws on the cast.
                t.isEnabled.value = !(t.isEnabled.value as Boolean)
                return Unit
            }
            22 -> {
                NodeRefresh.refresh(target as ToggleNode)
                return Unit
            }
            23 -> {
                val t = target as ComposeNodeFactory
                return t.invoke()
            }
            24 -> {
                val t = target as OrderPreviewFragment
                val arguments = t.getArguments()
                if (arguments != null) {
                    return (arguments)
                } else {
                    throw IllegalStateException("Fragment " + t + " has null arguments")
                }
            }
            25 -> {
                val t = target as ArgumentsProvider
                return t.invoke() as ViewModelStoreOwner
            }
            26 -> {
                val t = target as StoreOwnerProducer
                return t.invoke() as ViewModelStoreOwner
            }
            27 -> {
                // Groups the entries by key; entries sharing a key are collected into a list
                val t = target as ListHolder
                val arraySize = t.items.size
                val map = z(arraySize)
                val items = t.items
                val count = items.size
                for (i in 0 until count) {
                    val item = items[i] as ScatterEntry
                    var value: Any = item
                    val secondElement = item.data
                    val entryKey = item.key
                    // A non-null data field makes the key a KeyPair of key and data. Entries with
                    // the same key but different data therefore land in separate groups, while
                    // entries with null data group by key alone.
                    val mapKey: Any = if (secondElement != null) {
                        KeyPair(entryKey, item.data)
                    } else {
                        entryKey
                    }
                    // A negative lookup result is treated as absent, and its bitwise inverse gives
                    // the slot to write, so -3 becomes slot 2.
                    val existing = map.d(mapKey)
                    val isAbsent = existing < 0
                    val oldValue = if (isAbsent) null else map.c[existing]
                    // The first value for a key is stored as is. A second one replaces it with a
                    // two-element list, and later ones are appended, so entries e1, e2 and e3
                    // under key K end up as [e1, e2, e3].
                    if (oldValue != null) {
                        if (oldValue is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val mut = oldValue as MutableList<Any>
                            mut.add(value)
                            value = mut
                        } else {
                            value = mutableListOf(oldValue, value)
                        }
                    }
                    if (isAbsent) {
                        val insertIndex = existing.inv()
                        map.b[insertIndex] = mapKey
                        map.c[insertIndex] = value
                    } else {
                        map.c[existing] = value
                    }
                }
                return ScatterMap(map)
            }
            28 -> {
                val recomposer = target as Recomposer
                var t: Continuation<Unit>?
                synchronized(recomposer.lock) {
                    // Taking the continuation and checking the state happen under the same lock,
                    // so the state read matches the continuation that was taken.
                    t = recomposer.takeFrameContinuation()
                    if ((recomposer.state.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                        // Any state ordered at or below ShuttingDown ends the frame wait with a
                        // CancellationException that carries closeCause.
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume", recomposer.closeCause)
                    }
                }
                // Resumes after leaving the synchronized block, so code run by the continuation
                // does not hold recomposer.lock. A null continuation means no one was waiting, and
                // nothing happens.
                t?.resumeWith(Result.success(Unit))
                return Unit
            }
            else -> {
                // Catches every index not listed above, including any above 28.
                val t = target as g_2
                val ctx = (t.e as View).context
                val imeSvc = ctx.getSystemService("input_method")
                return imeSvc as InputMethodManager
            }
        }
    }
}
