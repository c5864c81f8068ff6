/*
 * Binds a shoot menu layout to a ShootMenuViewModel. Three lock views follow the current user's
 * permissions, eight views forward clicks to the model, and a hint text gets one colored
 * substring. The constructor maps 11 slots, passes ten of them to ShootMenuBaseBinding, clears the
 * tags and creates one numbered BindingClickListener per clickable view. setVariable sets bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings clears both bits under the lock and recomputes
 * the lock states on either bit. Listeners and the hint are built only on bit 0x2.
 */
package app.databinding2

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.listener.BindingCallback
import app.listener.BindingClickListener
import app.menu.ShootMenuItem
import app.ui.vm.ShootMenuViewModel
import com.prividex.brirorel.api.model.User

/**
 * Slots 1 to 8 and slot 10 go to the base class; slot 9 stays here as hintText. Slot 10 is the
 * index sViewsWithIds gives its single id.
 */
class ShootMenuBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    view: View,
    array: Array<Any?>
) : ShootMenuBaseBinding(
    dataBindingComponent,
    view,
    array[2] as FrameLayout,
    array[4] as FrameLayout,
    array[7] as CardView,
    array[5] as CardView,
    array[1] as CardView,
    array[6] as FrameLayout,
    array[8] as LinearLayout,
    array[3] as CardView,
    array[10] as TextView
), BindingCallback {

    /**
     * The array has 11 entries, indices 0 to 10.
     */
    constructor(view: View, dataBindingComponent: DataBindingComponent?) : this(
        dataBindingComponent,
        view,
        ViewDataBinding.mapBindings(
            dataBindingComponent,
            view,
            11,
            null,
            sViewsWithIds
        )
    )

    // Bit 0x1: model changed, bit 0x2: full rebind requested
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Its text is built only on passes with bit 0x2, never on a model change.
     */
    @JvmField
    val hintText: TextView = array[9] as TextView
    /**
     * The numbers are shootCard 1, shootLock 2, uploadCard 3, uploadLock 4, belriToCard 5,
     * belriToLock 6, guideCard 7 and extraLayout 8.
     */
    @JvmField
    val uploadLockListener: BindingClickListener
    @JvmField
    val shootLockListener: BindingClickListener
    @JvmField
    val extraLayoutListener: BindingClickListener
    @JvmField
    val guideCardListener: BindingClickListener
    @JvmField
    val belriToCardListener: BindingClickListener
    @JvmField
    val uploadCardListener: BindingClickListener
    @JvmField
    val shootCardListener: BindingClickListener
    @JvmField
    val belriToLockListener: BindingClickListener

    init {
        shootLock.setTag(null)
        uploadLock.setTag(null)
        guideCard.setTag(null)
        belriToCard.setTag(null)
        shootCard.setTag(null)
        belriToLock.setTag(null)
        extraLayout.setTag(null)
        uploadCard.setTag(null)
        (array[0] as ConstraintLayout).setTag(null)
        hintText.setTag(null)
        setRootTag(view)
        uploadLockListener = BindingClickListener(this, 4)
        shootLockListener = BindingClickListener(this, 2)
        extraLayoutListener = BindingClickListener(this, 8)
        guideCardListener = BindingClickListener(this, 7)
        belriToCardListener = BindingClickListener(this, 5)
        uploadCardListener = BindingClickListener(this, 3)
        shootCardListener = BindingClickListener(this, 1)
        belriToLockListener = BindingClickListener(this, 6)
        // This starts the flags at 0x2 so the first pass attaches every listener and builds the
        // hint.
        invalidateAll()
    }

    /**
     * The ids follow the numbers in init. Both shootLock and uploadLock post the same
     * lockedClickEvent, and guideCard and belriToCard both select PHOTO_GUIDE. Clicks are
     * ignored while no model is set.
     */
    override fun handleCallback(n: Int) {
        when (n) {
            1 -> {
                val model = this.model
                if (model != null) {
                    model.selectMenuItem(ShootMenuItem.SHOOT)
                }
            }
            2 -> {
                val model = this.model
                if (model != null) {
                    model.lockedClickEvent.value = true
                }
            }
            3 -> {
                val model = this.model
                if (model != null) {
                    model.selectMenuItem(ShootMenuItem.UPLOAD)
                }
            }
            4 -> {
                val model = this.model
                if (model != null) {
                    model.lockedClickEvent.value = true
                }
            }
            5 -> {
                val model = this.model
                if (model != null) {
                    model.selectMenuItem(ShootMenuItem.PHOTO_GUIDE)
                }
            }
            // belriToLock posts on its own belriToLockedEvent, not on lockedClickEvent.
            6 -> {
                val model = this.model
                if (model != null) {
                    model.belriToLockedEvent.value = true
                }
            }
            7 -> {
                val model = this.model
                if (model != null) {
                    model.selectMenuItem(ShootMenuItem.PHOTO_GUIDE)
                }
            }
            8 -> {
                val model = this.model
                if (model != null) {
                    // extraLayout is the only view that posts on extraClickEvent.
                    model.extraClickEvent.value = true
                }
            }
            else -> {
            }
        }
    }

    public override fun executeBindings() {
        val mDirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val model = this.model
        // This is nonzero for either bit, so the lock states are recomputed after both setVariable
        // and invalidateAll.
        val n3 = mDirtyFlags and 0x3L
        var shootLocked = false
        val belriToLocked: Boolean
        val uploadLocked: Boolean
        // Example: with no model, user and permissions are null, so belriToLocked, shootLocked and
        // uploadLocked all become true. If canFreeShoot is true and canUseUpload is false,
        // shootLocked is false and uploadLocked is true.
        if (n3 != 0L) {
            val user: User?
            if (model != null) {
                user = model.currentUser()
            } else {
                user = null
            }
            val belriToUnlocked: Boolean
            val permissions: User.Permission?
            if (user != null) {
                belriToUnlocked = user.belriToUnlocked
                permissions = user.permissions
            } else {
                permissions = null
                belriToUnlocked = false
            }
            belriToLocked = !belriToUnlocked
            val canUseUpload: Boolean
            if (permissions != null) {
                // shootLocked holds canFreeShoot here and is inverted below. It ends as the
                // negation of that permission, or true when permissions are null.
                shootLocked = permissions.canFreeShoot
                canUseUpload = permissions.canUseUpload
            } else {
                canUseUpload = false
            }
            shootLocked = !shootLocked
            uploadLocked = !canUseUpload
        } else {
            uploadLocked = false
            belriToLocked = false
        }
        if ((mDirtyFlags and 0x2L) != 0L) {
            shootLock.setOnClickListener(shootLockListener)
            uploadLock.setOnClickListener(uploadLockListener)
            guideCard.setOnClickListener(guideCardListener)
            belriToCard.setOnClickListener(belriToCardListener)
            shootCard.setOnClickListener(shootCardListener)
            belriToLock.setOnClickListener(belriToLockListener)
            extraLayout.setOnClickListener(extraLayoutListener)
            uploadCard.setOnClickListener(uploadCardListener)
            val textView = hintText
            // Both strings and the color come from hintText's resources, so the span is rebuilt
            // only on a full rebind.
            val fullText = textView.resources.getString(2131952314)
            val targetText = hintText.resources.getString(2131952315)
            val color = ViewDataBinding.getColorFromResource(hintText, 2131034926)
            // Colors the first case-insensitive occurrence of the target text
            val spannable = SpannableString(fullText)
            // Example: for fullText "Tap HERE now" and targetText "here", start is 4 and the span
            // covers 4 up to 8. If the target is absent, the text is shown uncolored.
            val start = fullText.indexOf(targetText, ignoreCase = true)
            if (start != -1) {
                spannable.setSpan(ForegroundColorSpan(color), start, targetText.length + start, 33)
            }
            textView.text = spannable
        }
        if (n3 != 0L) {
            // Each lock view is passed with its own computed flag, only when bit 0x1 or 0x2 was
            // set.
            com.bumptech.glide.e_2.L(shootLock, shootLocked)
            com.bumptech.glide.e_2.L(uploadLock, uploadLocked)
            com.bumptech.glide.e_2.L(belriToLock, belriToLocked)
        }
    }

    /**
     * Any nonzero flag counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Overwriting with 0x2 still recomputes the locks, because 0x2 passes the 0x3 mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Changes inside the model are not observed; the locks update only through setVariable or
     * invalidateAll.
     */
    public override fun onFieldChange(n: Int, o: Any?, n2: Int): Boolean {
        return false
    }

    /**
     * Only id 20 is handled. The value is cast to ShootMenuViewModel, where null is allowed and
     * another type throws. Other ids return false and leave the flags unchanged.
     */
    override fun setVariable(n: Int, o: Any?): Boolean {
        if (20 == n) {
            this.model = o as ShootMenuViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(20)
            super.requestRebind()
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // This single entry places that id at index 10, which the base class receives as its
            // TextView.
            sViewsWithIds.put(2131297208, 10)
        }
    }
}
