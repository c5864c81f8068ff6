/*
 * Abstract base for the camera screen's binding: it keeps the views handed over by the generated
 * subclass and a CameraViewModel slot, and exposes many of those views again through getters named
 * for their role on screen. Each getter simply returns one field, and the field names do not match
 * the roles, so the getter, not the field name, tells which control a view is; for example
 * getFlashToggle returns lightningButton. Views without a getter are reachable only through their
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.camera.CameraViewModel;

import com.prividex.brirorel.main.order.camera.RectOverlay;

public abstract class CameraControlsBindingBase extends ViewDataBinding {
    /**
     * Passed separately from the binding root given to the superclass; no getter returns it.
     */
    public final View rootView;
    public final Group group;
    /**
     * No getter returns this field; the view getFlashToggle returns is lightningButton.
     */
    public final ImageButton flashButton;
    /**
     * Returned by getRootLayout.
     */
    public final ConstraintLayout topBar;
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    /**
     * Returned by getGyroscopeLayout, not by any grid getter.
     */
    public final ConstraintLayout gridPanel;
    public final ConstraintLayout lightningPanel;
    public final LinearLayout zoomLayout;
    /**
     * Returned by getCompleteButton.
     */
    public final AppCompatButton captureButton;
    public final FrameLayout previewFrame;
    /**
     * Returned by getGridToggle.
     */
    public final ImageButton gridButton;
    /**
     * Returned by getFlashToggle.
     */
    public final ImageButton lightningButton;
    /**
     * Returned by getLightningToggle.
     */
    public final ImageButton settingsButton;
    /**
     * Returned by getGyroscopeToggle.
     */
    public final ImageButton switchCameraButton;
    /**
     * Returned by getDismissButton, so this view closes the camera rather than showing flash
     * state.
     */
    public final AppCompatImageView iconFlash;
    public final AppCompatImageView iconGrid;
    public final AppCompatImageView iconLightning;
    public final AppCompatImageView iconSettings;
    public final LinearLayout flashLayout;
    public final LinearLayout gridLayout;
    public final LinearLayout lightningLayout;
    public final LinearLayoutCompat zoomControls;
    /**
     * Returned by getGyroscopeContainer.
     */
    public final LinearLayout settingsLayout;
    public final LinearLayoutCompat bottomControls;
    public final ImageView focusIcon;
    public final RectOverlay overlay;
    /**
     * Returned by getNavigateText.
     */
    public final TextView zoomLabel;
    /**
     * Returned by getSkipButton.
     */
    public final AppCompatButton zoomButton;
    /**
     * Returned by getGridText.
     */
    public final TextView exposureLabel;
    /**
     * Returned by getFlashText.
     */
    public final TextView timerLabel;
    /**
     * Returned by getLightningText.
     */
    public final TextView counterLabel;
    public final AppCompatTextView guideLabel;
    public final AppCompatTextView progressLabel;
    /**
     * Returned by getGyroscopeText.
     */
    public final TextView hintLabel;
    /**
     * Returned by getFinishText.
     */
    public final TextView statusLabel;
    /**
     * The seven indicator views have no getters and are reached through their fields only.
     */
    public final AppCompatImageView indicator1;
    public final AppCompatImageView indicator2;
    public final AppCompatImageView indicator3;
    public final AppCompatImageView indicator4;
    public final AppCompatImageView indicator5;
    public final AppCompatImageView indicator6;
    public final AppCompatImageView indicator7;
    /**
     * The camera preview surface; no getter returns it.
     */
    public final PreviewView previewView;
    public final View topOverlay;
    public final View bottomOverlay;
    /**
     * Null until setViewModel stores a model; read back by getViewModel.
     */
    public CameraViewModel mViewModel;

    /**
     * Each argument is assigned to the field of the same name in declaration order, with no null
     * checks; the view argument goes to the superclass as the binding's root.
     */
    public CameraControlsBindingBase(DataBindingComponent component, View view, View rootView, Group group, ImageButton flashButton, ConstraintLayout topBar, ConstraintLayout bottomBar, ConstraintLayout leftPanel, ConstraintLayout rightPanel, ConstraintLayout gridPanel, ConstraintLayout lightningPanel, LinearLayout zoomLayout, AppCompatButton captureButton, FrameLayout previewFrame, ImageButton gridButton, ImageButton lightningButton, ImageButton settingsButton, ImageButton switchCameraButton, AppCompatImageView iconFlash, AppCompatImageView iconGrid, AppCompatImageView iconLightning, AppCompatImageView iconSettings, LinearLayout flashLayout, LinearLayout gridLayout, LinearLayout lightningLayout, LinearLayoutCompat zoomControls, LinearLayout settingsLayout, LinearLayoutCompat bottomControls, ImageView focusIcon, RectOverlay overlay, TextView zoomLabel, AppCompatButton zoomButton, TextView exposureLabel, TextView timerLabel, TextView counterLabel, AppCompatTextView guideLabel, AppCompatTextView progressLabel, TextView hintLabel, TextView statusLabel, AppCompatImageView indicator1, AppCompatImageView indicator2, AppCompatImageView indicator3, AppCompatImageView indicator4, AppCompatImageView indicator5, AppCompatImageView indicator6, AppCompatImageView indicator7, PreviewView previewView, View topOverlay, View bottomOverlay) {
        // Reserves five observable slots for the subclass to register fields in.
        super((Object) component, view, 5);
        this.rootView = rootView;
        this.group = group;
        this.flashButton = flashButton;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.gridPanel = gridPanel;
        this.lightningPanel = lightningPanel;
        this.zoomLayout = zoomLayout;
        this.captureButton = captureButton;
        this.previewFrame = previewFrame;
        this.gridButton = gridButton;
        this.lightningButton = lightningButton;
        this.settingsButton = settingsButton;
        this.switchCameraButton = switchCameraButton;
        this.iconFlash = iconFlash;
        this.iconGrid = iconGrid;
        this.iconLightning = iconLightning;
        this.iconSettings = iconSettings;
        this.flashLayout = flashLayout;
        this.gridLayout = gridLayout;
        this.lightningLayout = lightningLayout;
        this.zoomControls = zoomControls;
        this.settingsLayout = settingsLayout;
        this.bottomControls = bottomControls;
        this.focusIcon = focusIcon;
        this.overlay = overlay;
        this.zoomLabel = zoomLabel;
        this.zoomButton = zoomButton;
        this.exposureLabel = exposureLabel;
        this.timerLabel = timerLabel;
        this.counterLabel = counterLabel;
        this.guideLabel = guideLabel;
        this.progressLabel = progressLabel;
        this.hintLabel = hintLabel;
        this.statusLabel = statusLabel;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicator5 = indicator5;
        this.indicator6 = indicator6;
        this.indicator7 = indicator7;
        this.previewView = previewView;
        this.topOverlay = topOverlay;
        this.bottomOverlay = bottomOverlay;
    }

    /** The bound view model (variable 20). */
    public CameraViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    /**
     * Only stores the reference: nothing is marked dirty and no rebind is requested here, so the
     * screen updates only when a subclass or caller triggers a rebind.
     */
    public void setViewModel(CameraViewModel viewModel) {
        mViewModel = viewModel;
    }

    // The bound views under the names CameraControlsBinding uses. The fields above name the same
    // views otherwise; they are matched by binding index (the order CameraControlsBinding clears
    // their tags in is this class's field order) and type.

    /** The root layout (binding 0). */
    public ConstraintLayout getRootLayout() {
        return topBar;
    }

    /** The gyroscope overlay, shown while the gyroscope is on (binding 21). */
    public ConstraintLayout getGyroscopeLayout() {
        return gridPanel;
    }

    /** "Photo guide complete" button, shown once a photo can be added (binding 11). */
    public AppCompatButton getCompleteButton() {
        return captureButton;
    }

    /** Grid on/off (binding 9). */
    public ImageButton getGridToggle() {
        return gridButton;
    }

    /** Flash mode Auto/On/Off (binding 4). */
    public ImageButton getFlashToggle() {
        return lightningButton;
    }

    /** Lightning (brightness) on/off (binding 2). */
    public ImageButton getLightningToggle() {
        return settingsButton;
    }

    /** Gyroscope on/off (binding 7). */
    public ImageButton getGyroscopeToggle() {
        return switchCameraButton;
    }

    /** Closes the camera (binding 1). */
    public AppCompatImageView getDismissButton() {
        return iconFlash;
    }

    /** The gyroscope toggle with its label, dimmed while the photo guide is locked (binding 6). */
    public LinearLayout getGyroscopeContainer() {
        return settingsLayout;
    }

    /** Deletes the last photo and leaves (binding 14). */
    public TextView getNavigateText() {
        return zoomLabel;
    }

    /** Skips the current photo-guide image (binding 12). */
    public AppCompatButton getSkipButton() {
        return zoomButton;
    }

    /** Grid label (binding 10). */
    public TextView getGridText() {
        return exposureLabel;
    }

    /** Flash mode label (binding 5). */
    public TextView getFlashText() {
        return timerLabel;
    }

    /** Lightning label (binding 3). */
    public TextView getLightningText() {
        return counterLabel;
    }

    /** Gyroscope label (binding 8). */
    public TextView getGyroscopeText() {
        return hintLabel;
    }

    /** Finishes the capture (binding 15). */
    public TextView getFinishText() {
        return statusLabel;
    }
}
