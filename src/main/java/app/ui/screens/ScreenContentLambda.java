package app.ui.screens;

import G0.o_2;

import app.device.PreferencesStore;

import app.state.StateViewModel;

import com.prividex.brirorel.main.update.UpdateAppState;

import h6.u0_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u0.m_2;

/**
 * Re-invokes one of several screen composables with its stored arguments; {@code id}
 * selects which one.
 */
public final class ScreenContentLambda implements Function2 {
    public final int id;
    public final Object target;
    public final Object argument;
    public final Function function;
    public final int changed;

    /**
     * The id is always 2 here, and the argument is the String passed to Z3.e_2.c.
     */
    public ScreenContentLambda(o_2 target, String text, Function0 function, int changed) {
        id = 2;
        this.target = target;
        argument = text;
        this.function = function;
        this.changed = changed;
    }

    /**
     * The argument is typed Function, so id 2 must come from the other constructor. Here the
     * String cast would fail.
     */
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
        m_2 composer = (m_2) o;
        // The types of target, function and argument must match the id, or the casts throw
        // ClassCastException.
        switch (id) {
            case 0:
                {
                    // Bit 1 is always set on the stored flags before S converts them.
                    int flags = u0.d_2.S(changed | 1);
                    u0_2.e((UpdateAppState) target, (Function0) function, (Function0) argument, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = u0.d_2.S(changed | 1);
                    Function1 callback = (Function1) function;
                    C0.d_2 content = (C0.d_2) argument;
                    l7.d_2.c((StateViewModel) target, callback, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = u0.d_2.S(changed | 1);
                    String text = (String) argument;
                    Function0 callback = (Function0) function;
                    Z3.e_2.c((o_2) target, text, callback, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = u0.d_2.S(changed | 1);
                    com.bumptech.glide.f_2.a((PreferencesStore) target, (Function0) function, (Function1) argument,
                            composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
