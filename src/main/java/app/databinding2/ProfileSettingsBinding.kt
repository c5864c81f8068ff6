/*
 * Binds a settings layout of seven clickable rows and two text fields to a SettingsViewModel, and
 * turns row clicks into values posted on the model's events. The constructor maps the layout into
 * 26 slots and passes three of them to TextRowBinding. It then clears the view tags and gives each
 * row a BindingClickListener whose number comes back into handleCallback. setVariable marks bit
 * 0x1 and invalidateAll marks bit 0x2. executeBindings consumes both bits under the object lock:
 * either bit redraws the user texts, but only bit 0x2 reattaches the listeners and text watchers.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.listener.BindingCallback
import app.listener.BindingClickListener
import app.ui.vm.SettingsViewModel
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.User

/**
 * Slots 3, 16 and 2 go to TextRowBinding, which supplies labelText and nameText. Slot 16 is the
 * view mapped from R.id.location_text_view in sViewsWithIds.
 */
class ProfileSettingsBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    view: View,
    array: Array<Any?>
) : TextRowBinding(
    dataBindingComponent,
    view,
    array[3] as AppCompatTextView,
    array[16] as AppCompatTextView,
    array[2] as AppCompatTextView
), BindingCallback {

    /**
     * mapBindings walks the view tree into an array of 26 entries and puts each id listed in
     * sViewsWithIds at its given index; the private constructor then casts those entries.
     */
    constructor(view: View, dataBindingComponent: DataBindingComponent?) : this(
        dataBindingComponent,
        view,
        ViewDataBinding.mapBindings(
            dataBindingComponent,
            view,
            26,
            null,
            sViewsWithIds
        )
    )

    /**
     * Both watchers are built once and attached to labelText and nameText in executeBindings, only
     * on a pass where bit 0x2 is set.
     */
    @JvmField
    val companyTextWatcher: CompanyTextWatcher = CompanyTextWatcher(this, 4)
    @JvmField
    val nameTextWatcher: NameTextWatcher = NameTextWatcher(this, 6)

    // Bit 0x1: model changed, bit 0x2: full rebind requested
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The rows take slots 1 and 4 through 9. The number on each row's listener below matches its
     * ordinal, so rowFirst reports 1 and rowSeventh reports 7.
     */
    @JvmField
    val rowFirst: ConstraintLayout = array[1] as ConstraintLayout
    @JvmField
    val rowSecond: ConstraintLayout = array[4] as ConstraintLayout
    @JvmField
    val rowThird: ConstraintLayout = array[5] as ConstraintLayout
    @JvmField
    val rowFourth: ConstraintLayout = array[6] as ConstraintLayout
    @JvmField
    val rowFifth: ConstraintLayout = array[7] as ConstraintLayout
    @JvmField
    val rowSixth: ConstraintLayout = array[8] as ConstraintLayout
    @JvmField
    val rowSeventh: ConstraintLayout = array[9] as ConstraintLayout
    @JvmField
    val rowSixthListener: BindingClickListener
    @JvmField
    val rowThirdListener: BindingClickListener
    @JvmField
    val rowFirstListener: BindingClickListener
    @JvmField
    val rowSeventhListener: BindingClickListener
    @JvmField
    val rowFifthListener: BindingClickListener
    @JvmField
    val rowFourthListener: BindingClickListener
    @JvmField
    val rowSecondListener: BindingClickListener

    /**
     * Tags are cleared once the views are mapped, and setRootTag links the root view to this
     * binding.
     */
    init {
        labelText.setTag(null)
        (array[0] as ScrollView).setTag(null)
        rowFirst.setTag(null)
        rowSecond.setTag(null)
        rowThird.setTag(null)
        rowFourth.setTag(null)
        rowFifth.setTag(null)
        rowSixth.setTag(null)
        rowSeventh.setTag(null)
        nameText.setTag(null)
        setRootTag(view)
        rowSixthListener = BindingClickListener(this, 6)
        rowThirdListener = BindingClickListener(this, 3)
        rowFirstListener = BindingClickListener(this, 1)
        rowSeventhListener = BindingClickListener(this, 7)
        rowFifthListener = BindingClickListener(this, 5)
        rowFourthListener = BindingClickListener(this, 4)
        rowSecondListener = BindingClickListener(this, 2)
        // This runs last so that the first pass finds every listener assigned; it sets the flags
        // to 0x2, which attaches listeners and watchers.
        invalidateAll()
    }

    /**
     * n is the number each BindingClickListener was built with. Rows 1, 2, 5 and 6 post different
     * integer constants on mutableSecondEvent. Row 3 posts a string on mutableFourthEvent, row 4
     * posts true on mutableThirdEvent and row 7 posts true on mutableFirstEvent. Any other number,
     * or a null model, does nothing.
     */
    override fun handleCallback(n: Int) {
        when (n) {
            7 -> {
                val model = this.model
                if (model != null) {
                    val b = true
                    model.mutableFirstEvent.value = b
                }
            }
            6 -> {
                val model2 = this.model
                if (model2 != null) {
                    val forgetPasswordResId = 2131296344
                    model2.mutableSecondEvent.value = forgetPasswordResId
                }
            }
            5 -> {
                val model3 = this.model
                if (model3 != null) {
                    val forgetPasswordResId2 = 2131296345
                    model3.mutableSecondEvent.value = forgetPasswordResId2
                }
            }
            4 -> {
                val model4 = this.model
                if (model4 != null) {
                    val b2 = true
                    model4.mutableThirdEvent.value = b2
                }
            }
            3 -> {
                val model5 = this.model
                if (model5 != null) {
                    // The string is read from rowThird's resources at click time, not cached at
                    // bind time.
                    val string = rowThird.resources.getString(R.string.get_profile_data)
                    model5.mutableFourthEvent.value = string
                }
            }
            2 -> {
                val model6 = this.model
                if (model6 != null) {
                    val forgetPasswordResId3 = 2131296346
                    model6.mutableSecondEvent.value = forgetPasswordResId3
                }
            }
            1 -> {
                val model7 = this.model
                if (model7 != null) {
                    val forgetPasswordResId4 = 2131296347
                    model7.mutableSecondEvent.value = forgetPasswordResId4
                }
            }
            else -> {
            }
        }
    }

    /**
     * The flags are read and zeroed in one locked step, so a bit that setVariable sets later in
     * this pass stays pending. Example: after setVariable only, flags are 0x1 and n3 is 1, so the
     * texts refresh and the listeners are left alone; after invalidateAll both blocks run.
     */
    public override fun executeBindings() {
        val mDirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        var name: String? = null
        val model = this.model
        val n3 = mDirtyFlags and 0x3L
        var name2: String? = null
        // With a null model or a null user both strings stay null, and both text views are given
        // null.
        if (n3 != 0L) {
            val user: User?
            if (model != null) {
                user = model.user
            } else {
                user = null
            }
            if (user != null) {
                name2 = user.name
                name = user.companyName
            }
        }
        if (n3 != 0L) {
            // labelText shows the user's companyName and nameText shows the user's name.
            TextViewBindingAdapter.setText(labelText, name)
            TextViewBindingAdapter.setText(nameText, name2)
        }
        // Only invalidateAll sets bit 0x2 here, so a model change never attaches the listeners and
        // watchers a second time.
        if ((mDirtyFlags and 0x2L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(labelText, null, null, null, companyTextWatcher)
            rowFirst.setOnClickListener(rowFirstListener)
            rowSecond.setOnClickListener(rowSecondListener)
            rowThird.setOnClickListener(rowThirdListener)
            rowFourth.setOnClickListener(rowFourthListener)
            rowFifth.setOnClickListener(rowFifthListener)
            rowSixth.setOnClickListener(rowSixthListener)
            rowSeventh.setOnClickListener(rowSeventhListener)
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, nameTextWatcher)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * The flags are replaced rather than ORed, which drops a pending 0x1. The texts still refresh
     * because 0x2 also passes the 0x3 mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so edits inside the model never trigger a rebind. The
     * texts refresh only through setVariable or invalidateAll.
     */
    public override fun onFieldChange(n: Int, o: Any?, n2: Int): Boolean {
        return false
    }

    /**
     * Only variable id 20 is accepted. It is cast to SettingsViewModel (null allowed, another type
     * throws), then bit 0x1 is marked, observers of id 20 are notified and a rebind is scheduled.
     * Any other id returns false and changes nothing.
     */
    override fun setVariable(n: Int, o: Any?): Boolean {
        if (20 == n) {
            this.model = o as SettingsViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(20)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * Holds views that have ids but no expressions, at indices 10 to 25. It is filled once and
     * shared by every instance.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.row_first, 10)
            sViewsWithIds.put(R.id.row_second, 11)
            sViewsWithIds.put(R.id.city_divider, 12)
            sViewsWithIds.put(R.id.city_text_view, 13)
            sViewsWithIds.put(R.id.last_name_divider, 14)
            sViewsWithIds.put(R.id.last_name_text, 15)
            sViewsWithIds.put(R.id.location_text_view, 16)
            sViewsWithIds.put(R.id.mail_divider, 17)
            sViewsWithIds.put(R.id.mail_text_view, 18)
            sViewsWithIds.put(R.id.phone_number_divider, 19)
            sViewsWithIds.put(R.id.phone_number_text, 20)
            sViewsWithIds.put(R.id.camera_serial_number_divider, 21)
            sViewsWithIds.put(R.id.camera_serial_number_text, 22)
            sViewsWithIds.put(R.id.country_divider, 23)
            sViewsWithIds.put(R.id.country_text_view, 24)
            sViewsWithIds.put(R.id.first_name_divider, 25)
        }
    }
}
