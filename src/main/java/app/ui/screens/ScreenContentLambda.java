/*
 * Holds the arguments of one screen composable so it can be called again later, with id choosing
 * which function receives them and how target, function and argument are cast. Each branch sets
 * the lowest bit of the stored changed flags, e.g. 4 becomes 5, normalises them with
 * updateChangedFlags, calls the function with the given Composer and returns Unit.INSTANCE.
 */
package app.ui.screens;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import app.device.PreferencesStore;

import app.state.StateViewModel;

import com.prividex.brirorel.main.update.UpdateAppState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Re-invokes one of several screen composables with its stored arguments; {@code id}
 * selects which one.
 */
public final class ScreenContentLambda implements Function2 {
    public final int id;
    /**
     * Its type depends on id, so a mismatched cast throws ClassCastException.
     */
    public final Object target;
    public final Object argument;
    public final Function function;
    /**
     * Flags captured at construction and reused on each invoke.
     */
    public final int changed;

    /**
     * Fixes id at 2, the textButton branch, storing the text as argument.
     */
    public ScreenContentLambda(Modifier target, String text, Function0 function, int changed) {
        id = 2;
        this.target = target;
        argument = text;
        this.function = function;
        this.changed = changed;
    }

    public ScreenContentLambda(Object target, Function function, Function argument, int changed, int id) {
        this.id = id;
        this.target = target;
        this.function = function;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int id = this.id;
        Composer composer = (Composer) o;
        switch (id) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Id 0 passes an UpdateAppState and two Function0 callbacks, the same shape
                    // the update branch of ComposeLambda uses.
                    ComposeScreenCalls.updateAppContent((UpdateAppState) target, (Function0) function, (Function0) argument, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function1 callback = (Function1) function;
                    ComposableLambda content = (ComposableLambda) argument;
                    ComposeScreenCalls.stateScreen((StateViewModel) target, callback, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    String text = (String) argument;
                    Function0 callback = (Function0) function;
                    ComposeScreenCalls.textButton((Modifier) target, text, callback, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Any id other than 0 to 2 sends a PreferencesStore, a Function0 and a
                    // Function1 to f_2.a.
                    com.bumptech.glide.f_2.a((PreferencesStore) target, (Function0) function, (Function1) argument,
                            composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
