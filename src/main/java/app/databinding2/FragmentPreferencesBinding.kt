/*
 * Binds a settings screen of six tappable rows to a SettingsViewModel and turns taps into
 * view-model events. Each row gets a BindingClickListener with a fixed id, and the first
 * executeBindings after invalidateAll attaches them all. A tap reaches onBindingClick, which
 * either sets a Boolean event or builds a system-settings Intent, wraps it in ActivityLaunch and
 * posts it on ninthEvent. No model value is read into the views, so the dirty mask only decides
 * when the listeners are attached. The included toolbar binding follows this one for pending
 * state, invalidation, lifecycle owner and execution.
 */
package app.databinding2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.callback.BindingCallback
import app.callback.BindingClickListener
import app.ui.vm.SettingsViewModel
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.BR
import com.prividex.brirorel.R
import app.dispatch.ActivityLaunch

/**
 * The superclass receives only the toolbar from slot 7; the six rows in slots 1 to 6 are kept as
 * private fields by init.
 */
class FragmentPreferencesBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
): PreferencesFragmentBinding(component, view, bindings[7] as ToolbarBinding),
        BindingCallback  {

    /**
     * mapBindings fills 14 slots: 0 is the root, 1 to 6 are the rows, 7 is the toolbar, and 8 to
     * 13 hold views found by id that no field keeps.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(
            component,
            view,
            ViewDataBinding.mapBindings(
                component,
                view,
                14,
                INCLUDES,
                VIEW_ID_MAP
            )
        )

    /**
     * True when any own bit is set; otherwise the toolbar's answer decides.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return toolbarBinding.hasPendingBindings()
    }

    /**
     * Bit 4 is the only bit executeBindings tests, so this call is what causes the row listeners
     * to be attached again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Only slot 0 with BR._all sets a bit. Every other notification returns false, so no rebind is
     * requested.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> if (fieldId != BR._all) {
                false
            } else {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                true
            }
            else -> false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts only id 20: it stores the model, sets bit 2 and schedules a rebind. The listeners
     * read model at tap time, so a new model takes effect without re-attaching them.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (20 == variableId) {
            model = variable as SettingsViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(20)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Returns silently when no model is set. listId comes from the ids given to the listeners in
     * init, not from row order: firstRow 1, secondRow 2, appDetailsRow 3, fifthRow 4, sixthRow 5,
     * notificationsRow 6. Unknown ids do nothing.
     */
    override fun onBindingClick(listId: Int) {

        val viewModel = model ?: return

        when (listId) {
            1 -> {
                viewModel.fifthEvent.value = true
            }
            // Id 2, from secondRow, opens this app's notification settings. The package name
            // travels as the EXTRA_APP_PACKAGE extra, not as intent data.
            2 -> {

                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                intent.putExtra(Settings.EXTRA_APP_PACKAGE, viewModel.getApplication<BriroRelApplication>().packageName)
                // The integer paired with the intent is fixed for each case; case 4 passes a
                // different constant with its own intent.
                viewModel.ninthEvent.value = ActivityLaunch(2131951844, intent)

            }
            3 -> {
                viewModel.thirdRowEvent.value = true
            }
            // Id 4, from fifthRow, opens this app's details screen. Its data URI is built by
            // Uri.fromParts with the "package" scheme and the application's package name.
            4 -> {

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                val pkg = viewModel.getApplication<BriroRelApplication>().packageName
                val data = Uri.fromParts("package", pkg, null)
                intent.data = data

                viewModel.ninthEvent.value = ActivityLaunch(2131951843, intent)

            }
            5 -> {
                viewModel.fifthRowEvent.value = true
            }
            6 -> {
                viewModel.sixthRowEvent.value = true
            }
        }

    }

    override fun executeBindings() {

        // Snapshot and clear the mask under the lock; only bit 4 matters in this pass.
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }

        // Listener ids differ from the row order: secondRow gets mCallback3 (id 2) and
        // appDetailsRow gets mCallback2 (id 3); see init for the full pairing.
        if ((dirtyFlags and 4L) != 0L) {
            firstRow.setOnClickListener(mCallback1)
            secondRow.setOnClickListener(mCallback3)
            appDetailsRow.setOnClickListener(mCallback2)
            fifthRow.setOnClickListener(mCallback5)
            sixthRow.setOnClickListener(mCallback4)
            notificationsRow.setOnClickListener(mCallback6)
        }

        // The toolbar runs its own pending bindings after the row listeners are set.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding)

    }

    /**
     * Starts at -1, so every bit reads as dirty until invalidateAll sets the mask to 4.
     */
    private var mDirtyFlags = -1L
    private val mCallback6: BindingClickListener
    private val mCallback5: BindingClickListener
    private val mCallback4: BindingClickListener
    private val mCallback3: BindingClickListener
    private val mCallback2: BindingClickListener
    private val mCallback1: BindingClickListener
    /**
     * Rows taken from slots 1 to 6, kept only so their click listeners can be attached.
     */
    private val firstRow: ConstraintLayout
    private val secondRow: ConstraintLayout
    private val appDetailsRow: ConstraintLayout
    private val fifthRow: ConstraintLayout
    private val sixthRow: ConstraintLayout
    private val notificationsRow: ConstraintLayout

    companion object {

        private val INCLUDES: ViewDataBinding.IncludedLayouts
        private val VIEW_ID_MAP: SparseIntArray

        init {
            // The toolbar included in root slot 0 goes into slot 7, and the ids below fill slots 8
            // to 13, matching the 14 slots passed to mapBindings.
            INCLUDES = ViewDataBinding.IncludedLayouts(14)
            INCLUDES.setIncludes(
                0,
                arrayOf("toolbar"),
                intArrayOf(7),
                intArrayOf(R.layout.toolbar)
            )
            VIEW_ID_MAP = SparseIntArray().apply {
                put(R.id.container, 8)
                put(R.id.notifications_row, 9)
                put(R.id.notifications_text, 10)
                put(R.id.enable_notifications_row, 11)
                put(R.id.divider_6, 12)
                put(R.id.disable_notifications_row, 13)
            }
        }

    }

    /**
     * The row fields must be assigned here before invalidateAll schedules the first pass that
     * reads them. Their tags are cleared after mapBindings has used them to locate the views.
     */
    init {
        setContainedBinding(this.toolbarBinding)
        (bindings[0] as LinearLayoutCompat).tag = null
        firstRow = bindings[1] as ConstraintLayout
        firstRow.tag = null
        secondRow = bindings[2] as ConstraintLayout
        secondRow.tag = null
        appDetailsRow = bindings[3] as ConstraintLayout
        appDetailsRow.tag = null
        fifthRow = bindings[4] as ConstraintLayout
        fifthRow.tag = null
        sixthRow = bindings[5] as ConstraintLayout
        sixthRow.tag = null
        notificationsRow = bindings[6] as ConstraintLayout
        notificationsRow.tag = null
        setRootTag(view)
        // These ids are what onBindingClick switches on. For example, mCallback5 (id 4) is
        // attached to fifthRow, so tapping fifthRow posts the app-details settings intent.
        mCallback6 = BindingClickListener(this, 6)
        mCallback5 = BindingClickListener(this, 4)
        mCallback4 = BindingClickListener(this, 5)
        mCallback3 = BindingClickListener(this, 2)
        mCallback2 = BindingClickListener(this, 3)
        mCallback1 = BindingClickListener(this, 1)
        invalidateAll()
    }

}
