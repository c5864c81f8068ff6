/*
 * Holds typed references to a button and two check boxes from one bound layout, together with a
 * SelectionState variable, and tells the superclass to track one observable local field.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.selection.SelectionState;

public abstract class CheckBoxBinding extends ViewDataBinding {

    public final AppCompatButton mButton;

    public final AppCompatCheckBox mCheckBoxB;

    public final AppCompatCheckBox mCheckBoxA;

    /**
     * Stays null until it is assigned.
     */
    public SelectionState mSelection;

    public CheckBoxBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button, AppCompatCheckBox checkBoxA, AppCompatCheckBox checkBoxB) {
        // Passing 1 reserves one slot for an observable field that the binding can listen to.
        super((Object) bindingComponent, root, 1);
        mButton = button;
        mCheckBoxA = checkBoxA;
        mCheckBoxB = checkBoxB;
    }

}
