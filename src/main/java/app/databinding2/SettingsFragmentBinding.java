/*
 * Binding for the settings screen layout, which has no binding expressions. The constructor maps
 * 19 slots by view id, hands seven of the found views to SettingsBindingBase, clears the root's
 * tag and schedules a first pass. executeBindings only clears dirtyFlags, setVariable reports
 * success for every id, and no fields are observed, so after construction the class only holds
 * view references.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.R;

public final class SettingsFragmentBinding extends SettingsBindingBase {
    public static final SparseIntArray viewIdIndex2;
    public long dirtyFlags;

    static {
        // Each id gets its own slot from 1 to 18; slot 0 is the root layout.
        viewIdIndex2 = new SparseIntArray();
        viewIdIndex2.put(R.id.serverAddr, 1);
        viewIdIndex2.put(R.id.serverName, 2);
        viewIdIndex2.put(R.id.description, 3);
        viewIdIndex2.put(R.id.btnFocusModeInfinity, 4);
        viewIdIndex2.put(R.id.btnLogin, 5);
        viewIdIndex2.put(R.id.btnPassword, 6);
        viewIdIndex2.put(R.id.btnFlashMode, 7);
        viewIdIndex2.put(R.id.btnVolumeMode, 8);
        viewIdIndex2.put(R.id.toolbar, 9);
        viewIdIndex2.put(R.id.editServerName, 10);
        viewIdIndex2.put(R.id.editServerAddr, 11);
        viewIdIndex2.put(R.id.loginLayout, 12);
        viewIdIndex2.put(R.id.editLogin, 13);
        viewIdIndex2.put(R.id.editPassword, 14);
        viewIdIndex2.put(R.id.modeLayout, 15);
        viewIdIndex2.put(R.id.panLayout, 16);
        viewIdIndex2.put(R.id.btnPanLeft, 17);
        viewIdIndex2.put(R.id.btnPanRight, 18);
    }

    public SettingsFragmentBinding(View view, DataBindingComponent bindingComponent) {
        // 19 covers the root in slot 0 plus the 18 id slots. The includes table is null because
        // the layout includes no bound layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, viewIdIndex2));
    }

    // Receives the views found once by mapBindings.
    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slots 9, 11, 12, 13, 14, 16 and 17 are passed up; the other mapped views are
        // located but not kept by this class.
        super(bindingComponent, view, (AppCompatButton) bindings[17], (AppCompatButton) bindings[16], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[12], (SwitchCompat) bindings[11], (Toolbar) bindings[9]);
        // All bits are set until the invalidateAll call below replaces the value with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Links the root view to this binding so the library can find it from the view.
        setRootTag(view);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this class sets; executeBindings clears it without further
            // work.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, while the value is discarded.
        return true;
    }

}
