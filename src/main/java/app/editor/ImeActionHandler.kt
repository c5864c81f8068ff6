/*
 * A single Function1 runs one of six behaviours against a shared EditorOwner, chosen by the kind
 * fixed at construction. All of them read or write through that owner. Some store layout or focus
 * data, some commit text through the input connection or the value callback, and some route an IME
 * action to a user handler or to a default focus move. Branches 0, 1, 4 and the default return
 * Unit. Branch 2 returns a Boolean, and branch 3 always returns true.
 */
package app.editor

import kotlin.jvm.internal.Lambda

// One lambda class shared by several editor callbacks; [kind] selects the behaviour.
class ImeActionHandler : Lambda<Any?>, Function1<Any?, Any?> {

    /**
     * Read on every invoke call. Values 0 to 4 pick their own branch, and any other value falls
     * through to the state-update branch.
     */
    val kind: Int
    val owner: EditorOwner

    /**
     * Passes arity 1 to Lambda because invoke takes exactly one argument.
     */
    constructor(owner: EditorOwner, kind: Int) : super(1) {
        this.kind = kind
        this.owner = owner
    }

    /**
     * This constructor always sets kind to 3, the insertion branch.
     */
    constructor(owner: EditorOwner, marker: m1.i_2) : super(1) {
        this.kind = 3
        this.owner = owner
    }

    override fun invoke(arg: Any?): Any? {
        val editor = owner
        when (kind) {
            0 -> {
                // The argument must be a d1.u_2, or the cast throws ClassCastException.
                val layoutResult = arg as d1.u_2
                // The safe call skips the store when editor.d() returns null.
                editor.d()?.c = layoutResult
                return Unit
            }
            1 -> {
                val focused = arg as Boolean
                editor.q.value = focused
                return Unit
            }
            2 -> {
                val results = arg as MutableList<Any?>
                // editor.d() is called twice, so the Boolean is true only when it is non-null,
                // after its a has been appended to the caller's list.
                return if (editor.d() != null) {
                    results.add(editor.d()!!.a)
                    true
                } else {
                    false
                }
            }
            3 -> {
                val insertion = arg as o1.g_2
                val connection = editor.e
                val onValueChange = editor.t
                // With a connection, two edit operations are applied through editor.d.i. The
                // resulting state is sent to the connection and then reported to onValueChange, in
                // that order.
                if (connection != null) {
                    val composing: List<u1.i_2> = listOf(
                        u1.f_2(),
                        u1.a_2(insertion, 1)
                    )
                    val editingState = editor.d.i(composing)
                    connection.a(null, editingState)
                    onValueChange.invoke(editingState)
                } else {
                    // No input session: replace the whole text and put the cursor at its end.
                    val text = insertion.c
                    // The cursor goes to the end: for the text "abc" the cursor is 3, giving the
                    // collapsed range (3, 3).
                    val cursor = text.length
                    onValueChange.invoke(
                        u1.w_2(text, 4, B.d_2.d(cursor, cursor)),
                    )
                }
                return true
            }
            4 -> {
                val action = (arg as u1.l_2).a
                val actions = editor.r
                // Codes 7, 2, 6, 5, 3 and 4 each pick one handler slot from actions.a(). A slot
                // can still hold null.
                val handler = when {
                    u1.l_2.a(action, 7) -> actions.a().a
                    u1.l_2.a(action, 2) -> actions.a().b
                    u1.l_2.a(action, 6) -> actions.a().c
                    u1.l_2.a(action, 5) -> actions.a().d
                    u1.l_2.a(action, 3) -> actions.a().e
                    u1.l_2.a(action, 4) -> actions.a().f
                    else -> {
                        // Codes 1 and 0 are accepted with no handler. Any other code throws
                        // IllegalStateException.
                        check(u1.l_2.a(action, 1) || u1.l_2.a(action, 0)) {
                            "invalid ImeAction"
                        }
                        null
                    }
                }
                // Without a user handler, fall back to the default focus / keyboard behaviour.
                when {
                    // A non-null user handler always wins, and the fallbacks below run only when
                    // the slot is null.
                    handler != null -> handler.invoke(actions)
                    // With no handler, code 6 calls d(1) and code 5 calls d(2) on the focus
                    // manager. Each throws if actions.c was never set.
                    u1.l_2.a(action, 6) -> {
                        val focusManager = actions.c
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property focusManager has not been initialized",
                            )
                        (focusManager as androidx.compose.ui.focus.b_2).d(1)
                    }
                    u1.l_2.a(action, 5) -> {
                        val focusManager = actions.c
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property focusManager has not been initialized",
                            )
                        (focusManager as androidx.compose.ui.focus.b_2).d(2)
                    }
                    // Code 7 falls back to a() on actions.a only when that is non-null. Other
                    // codes do nothing here.
                    u1.l_2.a(action, 7) ->
                        actions.a?.let { (it as g1.o0_2).a() }
                }
                return Unit
            }
            else -> {
                val state = arg as u1.w_2
                // The handle resets to None whenever the two c values differ, which includes
                // editor.j being null while state.a.c is not.
                if (state.a.c != editor.j?.c) {
                    val i = HandleState.None
                    editor.k.value = i
                }
                // Both calls run before the new state reaches editor.s.
                editor.f(o1.I_2.b)
                editor.e(o1.I_2.b)
                editor.s.invoke(state)
                // The session is optional. When it is null, nothing more happens after editor.s
                // has been invoked.
                val session = editor.b.b
                session?.p(editor.b, null)
                return Unit
            }
        }
    }
}
