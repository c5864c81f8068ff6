/*
 * Copies the checkbox state into the bound plate's selected flag whenever data binding reports
 * that the checkbox changed. The plate is read from the binding on each call, and a null plate
 * drops the change.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;

import com.prividex.brirorel.api.model.TemplateCombinedResponse;

public final class ViewholderChooseLicencePlateListener implements InverseBindingListener {
    public final ViewholderChooseLicencePlateBinding binding;
    public ViewholderChooseLicencePlateListener(ViewholderChooseLicencePlateBinding binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        boolean checked = this.binding.checkBox.isChecked();
        // plate != null
        boolean plateJavaLangObjectNull = false;
        // plate
        TemplateCombinedResponse.TemplatePlate plate = binding.mPlate;

        plateJavaLangObjectNull = (plate) != (null);
        if (plateJavaLangObjectNull) {

            plate.setSelected(checked);
        }
    }
}
