/*
 * Holds the label, value and detail texts of one settings row and a SettingsViewModel slot.
 * setModel and getModel only write and read the field; setModel triggers no rebind, so the views
 * do not change when it is called.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    public TextRowBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final androidx.appcompat.widget.AppCompatTextView labelText, final androidx.appcompat.widget.AppCompatTextView valueText, final androidx.appcompat.widget.AppCompatTextView detailText) {
        // The 0 tells the base binding that no observable fields are tracked.
        super((java.lang.Object) _bindingComponent, _root, 0);
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
    }
    

    public final androidx.appcompat.widget.AppCompatTextView detailText;
    

    public final androidx.appcompat.widget.AppCompatTextView labelText;
    

    public final androidx.appcompat.widget.AppCompatTextView valueText;
    
    public app.ui.vm.SettingsViewModel mModel;

    public app.ui.vm.SettingsViewModel getModel() {
        return mModel;
    }

    public void setModel(app.ui.vm.SettingsViewModel model) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        mModel = model;
    }

    /** The user's name. */
    public androidx.appcompat.widget.AppCompatTextView getNameText() {
        // Returns the detail text view; this binding has no separate view of its own for a name.
        return detailText;
    }
}
