/*
 * Binds the order details screen to an OrderViewModel. It observes the selected template and
 * guide, guide readiness, the delivery option and the loading, processing and submitting flags,
 * and from them drives visibility, text, a delivery time list and an arrow animation. Each
 * observed source sets its own bit in mDirtyFlags through onFieldChange or setVariable.
 * executeBindings takes and clears those bits under a lock, reads only the values whose bits are
 * set, and updates only the views tied to them. Three included layouts (toolbar, template and
 * guide) are invalidated, given the lifecycle owner and executed together with this binding, and
 * clicks come back through handleClick by listener id.
 */
package app.databinding2

import android.animation.ObjectAnimator
import android.app.Application
import android.util.SparseIntArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import callback.BindingCallback
import callback.BindingClickListener
import app.camera.capture.CaptureMode
import com.bumptech.glide.e_2
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.GuidesResponse
import com.prividex.brirorel.api.model.Template
import com.prividex.brirorel.widget.BrirorelListView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import delivery.DeliveryOption
import common.DataSource
import order.editor.OrderViewModel
import selection.ItemClickHandler

public class OrderDetailsBinding private constructor(component: DataBindingComponent?, view: View, locals: Array<Any?>) : VehicleInformationBinding(component, view,
            locals[13] as TextView,
            locals[9] as TextView,
            locals[17] as AppCompatButton,
            locals[4] as AppCompatTextView,
            locals[2] as TextView,
            locals[7] as MaterialCardView,
            locals[14] as ConstraintLayout,
            locals[24] as TextView,
            locals[22] as TextInputLayout,
            locals[18] as ToolbarBinding,
            locals[10] as ConstraintLayout,
            locals[5] as TextView,
            locals[3] as TextView), BindingCallback {

    /**
     * Attached only in the full-rebind pass, as the inverse binding listener for the text of
     * orderNameEditText.
     */
    val orderNameTextAttrChanged = BindingInverseListener(this, 3)

    // Bits 0-7 track the observed fields, 0x100 the view model and 0x200 a full rebind.
    var mDirtyFlags: Long = -1L

    /**
     * These views and bindings are taken from the mapBindings slots in init; slots 19 and 20 are
     * the included template and guide layouts declared in sIncludes.
     */
    val orderNameEditText: TextInputEditText

    val templateBinding: ItemBindingBase

    val templateLoadingOverlay: View

    val templateProgressBar: ProgressBar

    val guideBinding: GuideItemBinding

    val guideLoadingOverlay: View

    val guideProgressBar: ProgressBar

    val timeOptionsArrow: AppCompatImageView

    val timeOptionsListView: BrirorelListView

    val guideActionClickListener: BindingClickListener

    val submitClickListener: BindingClickListener

    val timeClickListener: BindingClickListener

    val templateActionClickListener: BindingClickListener

    /**
     * The included bindings are registered with setContainedBinding here so they are tracked as
     * children. The click listeners are created before invalidateAll because the first
     * executeBindings pass attaches them.
     */
    init {
        guideActionView.setTag(null)
        templateActionView.setTag(null)
        submitButton.setTag(null)
        selectedTimeInfoView.setTag(null)
        titleView.setTag(null)
        timeOptionsCard.setTag(null)
        guideLayout.setTag(null)
        setContainedBinding(toolbarBinding)
        (locals[0] as LinearLayout).setTag(null)
        orderNameEditText = locals[1] as TextInputEditText
        orderNameEditText.setTag(null)
        templateBinding = locals[19] as ItemBindingBase
        setContainedBinding(templateBinding)
        templateLoadingOverlay = locals[11] as View
        templateLoadingOverlay.setTag(null)
        templateProgressBar = locals[12] as ProgressBar
        templateProgressBar.setTag(null)
        guideBinding = locals[20] as GuideItemBinding
        setContainedBinding(guideBinding)
        guideLoadingOverlay = locals[15] as View
        guideLoadingOverlay.setTag(null)
        guideProgressBar = locals[16] as ProgressBar
        guideProgressBar.setTag(null)
        timeOptionsArrow = locals[6] as AppCompatImageView
        timeOptionsArrow.setTag(null)
        timeOptionsListView = locals[8] as BrirorelListView
        timeOptionsListView.setTag(null)
        templateLayout.setTag(null)
        deliveryNoteView.setTag(null)
        deliverySubtitleView.setTag(null)
        setRootTag(view)
        // Listener ids map to cases in handleClick: 1 is the time info view, 2 the template
        // action, 3 the guide action and 4 the submit button.
        guideActionClickListener = BindingClickListener(this, 3)
        submitClickListener = BindingClickListener(this, 4)
        timeClickListener = BindingClickListener(this, 1)
        templateActionClickListener = BindingClickListener(this, 2)
        invalidateAll()
    }

    /**
     * mapBindings fills 25 slots: layout positions, the included bindings at 18 to 20 and the
     * id-only views at 21 to 24, as listed in the companion tables.
     */
    public constructor (view: View, component: DataBindingComponent?) : this(component, view,
                    ViewDataBinding.mapBindings(component, view, 25, sIncludes, sViewsWithIds)) {
    }

        /**
         * Reports pending work when this binding has dirty bits or when any of the three included
         * bindings does.
         */
        public override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
            }
            if (toolbarBinding.hasPendingBindings()) {
                return true
            }
        if (templateBinding.hasPendingBindings()) {
            return true
        }
        if (guideBinding.hasPendingBindings()) {
            return true
        }
            return false;
        }

        /**
         * Replaces all bits with 0x200, which every mask in executeBindings includes, so the next
         * pass reads every source and sets every view. The included bindings are invalidated as
         * well.
         */
        public override fun invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 0x200L;
            }
            toolbarBinding.invalidateAll();
        templateBinding.invalidateAll();
        guideBinding.invalidateAll();
            requestRebind();
        }

        /**
         * The included layouts get the same owner, so their lifecycle-aware observations follow
         * the same lifecycle as this binding.
         */
        public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            super.setLifecycleOwner(lifecycleOwner);
            toolbarBinding.setLifecycleOwner(lifecycleOwner);
        templateBinding.setLifecycleOwner(lifecycleOwner);
        guideBinding.setLifecycleOwner(lifecycleOwner);
        }

        /**
         * Only variable id 20 is accepted. Storing the view model sets 0x100, which every section
         * of executeBindings except the 0x200 listener setup also checks, so a new view model
         * refreshes all values; other ids return false.
         */
        public override fun setVariable(variableId: Int, variable: Any?): Boolean {
            var variableSet = true;
            if (20 == variableId) {
                viewModel = variable as OrderViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L;
                }
                notifyPropertyChanged(20);
                super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

        /**
         * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
         * executeBindings, and 3 is the toolbar binding. Each handler sets bit 1 shl its slot; for
         * example slot 5, isProcessing, sets 0x20. Returning true makes the framework request a
         * rebind, and unknown slots return false.
         */
        public override fun onFieldChange(localFieldId: Int, bindingInHost: Any?, fieldId: Int): Boolean {
            when (localFieldId) {
                0 ->
                    return onChangeViewModelSelectedTemplate(bindingInHost as ObservableField<*>?, fieldId);
                 1 ->
                    return onChangeViewModelGuidesReady(bindingInHost as DataSource<*>?, fieldId);
                 2 ->
                    return onChangeViewModelDeliveryOption(bindingInHost as DataSource<*>?, fieldId);
                 3 ->
                    return onChangeToolbarBinding(bindingInHost as ToolbarBinding?, fieldId);
                 4 ->
                    return onChangeViewModelIsSubmitting(bindingInHost as DataSource<*>?, fieldId);
                 5 ->
                    return onChangeViewModelIsProcessing(bindingInHost as DataSource<*>?, fieldId);
                 6 ->
                    return onChangeViewModelIsLoading(bindingInHost as DataSource<*>?, fieldId);
                 7 ->
                    return onChangeViewModelSelectedGuide(bindingInHost as ObservableField<*>?, fieldId);
            }
            return false;
        }
        /**
         * As in every handler below, only fieldId 0, a change of the whole observed value, marks
         * the bit; any other property id is ignored and returns false.
         */
        private fun onChangeViewModelSelectedTemplate(ViewModelSelectedTemplate: ObservableField<*>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L;
                }
                return true;
            }
            return false;
        }
        private fun onChangeViewModelGuidesReady(ViewModelGuidesReady: DataSource<*>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L;
                }
                return true;
            }
            return false;
        }
        private fun onChangeViewModelDeliveryOption(ViewModelDeliveryOption: DataSource<*>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L;
                }
                return true;
            }
            return false;
        }
        private fun onChangeToolbarBinding(toolbarBinding: ToolbarBinding?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L;
                }
                return true;
            }
            return false;
        }
        private fun onChangeViewModelIsSubmitting(ViewModelIsSubmitting: DataSource<*>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L;
                }
                return true;
            }
            return false;
        }
        private fun onChangeViewModelIsProcessing(ViewModelIsProcessing: DataSource<*>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L;
                }
                return true;
            }
            return false;
        }
        private fun onChangeViewModelIsLoading(ViewModelIsLoading: DataSource<*>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L;
                }
                return true;
            }
            return false;
        }
        private fun onChangeViewModelSelectedGuide(ViewModelSelectedGuide: ObservableField<*>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L;
                }
                return true;
            }
            return false;
        }


        override fun handleClick(clickType: Int) {
        when (clickType) {
            // Time info click: marks the order as submitting and flips isLoading when it already
            // has a value. executeBindings then animates the arrow and shows or hides the time
            // options card from that flag.
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.isSubmitting.value = true
                    val isLoading = viewModel.isLoading
                    val value = isLoading.value
                    if (value != null) {
                        isLoading.value = !value
                    }
                }
            }

            // The template action sets navigateEvent and the guide action below sets toastEvent;
            // both do nothing without a view model.
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.navigateEvent.value = true
                }
            }

            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.toastEvent.value = true
                }
            }

            // Submit click: a null or blank order name raises emptyNameEvent and stops. A null
            // delivery option, or one marked isNextDay, submits at once. Any other option is not
            // submitted here; instead it fills deliveryWarningMessage from four string resources,
            // the second formatted with the option's key, each part starting on a new line after a
            // space.
            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val name = viewModel.orderData.name
                    if (name == null || name.isBlank()) {
                        viewModel.emptyNameEvent.value = true
                        return
                    }
                    val option = viewModel.deliveryOption.value
                    if (option == null || option.isNextDay) {
                        viewModel.submitOrder()
                    } else {
                        val resources =
                            viewModel.getApplication<Application>().applicationContext.resources
                        viewModel.deliveryWarningMessage.value = "\n " + resources.getString(2131951716) +
                                " " +
                                resources.getString(2131952386, viewModel.deliveryOption.value?.key) + "\n" +
                                "\n " + resources.getString(2131952156) + "\n" +
                                "\n " + resources.getString(2131952155) + "\n"
                    }
                }
            }
        }
    }

        /**
         * Copies and clears mDirtyFlags under the lock, so changes that arrive during the pass set
         * fresh bits for the next one. Values are read in the 0x3f7 block, which adds extra bits
         * to the local copy only to steer later checks. Views are then written section by section,
         * each guarded by the mask of the sources it uses. The three included bindings execute
         * last, so they pick up the template and guide set in this pass.
         */
        public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        var guidesReady = false
        var onTimeOptionClick: ItemClickHandler? = null
        var orderName: String? = null
        var canSelectDelivery = false
        var deliveryOption: DeliveryOption? = null
        var isThreeHours = false
        var arrowFrom = 0.0f
        var templateActionVisibility = View.VISIBLE
        var deliveryTextRes = 0
        var arrowTo = 0.0f
        var isSubmitting = false
        var guide: GuidesResponse.Guide? = null
        var template: Template? = null
        var timeOptionsVisibility = View.VISIBLE
        var loadingVisibility = View.VISIBLE
        // 0x3f7 covers every bit except 0x8, so a pass caused only by the toolbar binding reads
        // nothing and only executes the included bindings.
        if ((dirtyFlags and 0x3f7L) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                // Registering the current view model's field on every such pass keeps slot 0
                // observing the right object after the view model is replaced; with no view model,
                // null is registered and template stays null.
                val selectedTemplate = viewModel?.selectedTemplate
                updateRegistration(0, selectedTemplate)
                template = selectedTemplate?.get()
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                val guidesReadyData = viewModel?.guidesReady
                updateLiveDataRegistration(1, guidesReadyData)
                guidesReady = ViewDataBinding.safeUnbox(guidesReadyData?.value)
                // Bits above 0x200 exist only in this local copy. 33587200 is 0x2008000, so guides
                // being ready sets 0x8000, which is what lets isBelriTo be computed below.
                dirtyFlags = dirtyFlags or if (guidesReady) 33587200L else 16793600L
                // Example: when guides are not ready the template action becomes INVISIBLE, so it
                // keeps its layout space but cannot be seen.
                templateActionVisibility = if (!guidesReady) View.INVISIBLE else View.VISIBLE
            }
            if ((dirtyFlags and 0x300L) != 0L) {
                val user = viewModel?.currentUser()
                val orderData = viewModel?.orderData
                onTimeOptionClick = viewModel?.onTimeOptionClick
                val permissions = user?.permissions
                orderName = orderData?.name
                // Falls back to false when there is no view model, user or permissions.
                canSelectDelivery = permissions?.canSelectDelivery ?: false
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                val deliveryOptionData = viewModel?.deliveryOption
                updateLiveDataRegistration(2, deliveryOptionData)
                deliveryOption = deliveryOptionData?.value
                // 0x10000 is set only when the option is not THREE_HOURS, and the later
                // showDeliveryNote check depends on it; 0x20000 is set otherwise.
                isThreeHours = deliveryOption == DeliveryOption.THREE_HOURS
                dirtyFlags = dirtyFlags or if (isThreeHours) 0x20000L else 0x10000L
                // A null option gives 0, which makes the time info text null below instead of
                // calling setText with a resource id.
                deliveryTextRes = deliveryOption?.text ?: 0
            }
            // Net effect: in a pass that writes the overlays, loadingVisibility is VISIBLE while
            // isProcessing is true and GONE when it is false.
            loadingVisibility = View.GONE
            if ((dirtyFlags and 0x350L) != 0L) {
                val isSubmittingData = viewModel?.isSubmitting
                val isLoadingData = viewModel?.isLoading
                updateLiveDataRegistration(4, isSubmittingData)
                updateLiveDataRegistration(6, isLoadingData)
                val submittingValue = isSubmittingData?.value
                val loadingValue = isLoadingData?.value
                isSubmitting = ViewDataBinding.safeUnbox(submittingValue)
                val isLoading = ViewDataBinding.safeUnbox(loadingValue)
                // Only isLoading chooses the extra bits; isSubmitting is read solely to decide
                // whether the arrow animates.
                dirtyFlags = dirtyFlags or if (isLoading) 2621440L else 1310720L
                if ((dirtyFlags and 0x340L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isLoading) 8388608L else 4194304L
                }
                // Example: isLoading true rotates the arrow from 0 to 180 degrees and false
                // rotates it from 180 to 360, so each toggle turns it a further half turn.
                arrowTo = 180.0f
                arrowFrom = if (isLoading) 0.0f else 180.0f
                if (!isLoading) {
                    arrowTo = 360.0f
                }
                // The time options card is shown while isLoading is true and gone when it is
                // false. When only isSubmitting changed, the card keeps its state because the
                // write in the 0x340 section is skipped.
                timeOptionsVisibility = if ((dirtyFlags and 0x340L) != 0L && !isLoading) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val isProcessingData = viewModel?.isProcessing
                updateLiveDataRegistration(5, isProcessingData)
                val isProcessing = ViewDataBinding.safeUnbox(isProcessingData?.value)
                dirtyFlags = dirtyFlags or if (isProcessing) 8192L else 4096L
                if (isProcessing) {
                    loadingVisibility = View.VISIBLE
                }
            } else {
                loadingVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 0x380L) != 0L) {
                val selectedGuide = viewModel?.selectedGuide
                updateRegistration(7, selectedGuide)
                guide = selectedGuide?.get()
            }
        }
        // isBelriTo is evaluated only when guides are ready in this pass, since only then is
        // 0x8000 set.
        var isBelriTo = false
        if ((dirtyFlags and 0x8000L) != 0L) {
            isBelriTo = viewModel?.orderType == CaptureMode.PHOTO_GUIDE
        }
        // Trace: with 0x304 set, TWELVE_HOURS passes here through bit 0x10000 and THREE_HOURS is
        // added below. The note is therefore shown for those two options and hidden for every
        // other one, including null.
        var showDeliveryNote = (dirtyFlags and 0x10000L) != 0L && deliveryOption == DeliveryOption.TWELVE_HOURS
        var guideActionVisibility = View.VISIBLE
        // The guide action is visible only when guides are ready and the order type is
        // PHOTO_GUIDE; for example, ready guides with any other order type give INVISIBLE.
        if ((dirtyFlags and 0x302L) != 0L) {
            if (!guidesReady) {
                isBelriTo = false
            }
            dirtyFlags = dirtyFlags or if (isBelriTo) 2048L else 1024L
            guideActionVisibility = if (isBelriTo) View.VISIBLE else View.INVISIBLE
        }
        val deliveryChanged = (dirtyFlags and 0x304L) != 0L
        if (deliveryChanged) {
            if (isThreeHours) {
                showDeliveryNote = true
            }
        } else {
            showDeliveryNote = false
        }
        // Listeners, the text watcher and the delivery list adapter are set only on a full rebind,
        // because none of them read view model values.
        if ((dirtyFlags and 0x200L) != 0L) {
            guideActionView.setOnClickListener(guideActionClickListener)
            templateActionView.setOnClickListener(templateActionClickListener)
            submitButton.setOnClickListener(submitClickListener)
            selectedTimeInfoView.setOnClickListener(timeClickListener)
            TextViewBindingAdapter.setTextWatcher(orderNameEditText, null, null, null, orderNameTextAttrChanged)
            // Fill the delivery time list with the label of every option.
            val listView = timeOptionsListView
            val options = DeliveryOption.values()
            val context = listView.context
            val labels = ArrayList<String>(options.size)
            for (option in options) {
                labels.add(listView.context.getString(option.text))
            }
            // List positions therefore follow the order of DeliveryOption.values().
            listView.setAdapter(ArrayAdapter(context, 2131493063, labels))
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            guideActionView.setVisibility(guideActionVisibility)
            templateActionView.setVisibility(templateActionVisibility)
        }
        if (deliveryChanged) {
            if (deliveryTextRes != 0) {
                selectedTimeInfoView.setText(deliveryTextRes)
            } else {
                selectedTimeInfoView.setText(null as CharSequence?)
            }
            e_2.L(deliveryNoteView, showDeliveryNote)
        }
        // These values come from the view model and the current user rather than an observed
        // field, so they refresh only on a new view model or a full rebind.
        if ((dirtyFlags and 0x300L) != 0L) {
            e_2.L(selectedTimeInfoView, canSelectDelivery)
            e_2.L(titleView, canSelectDelivery)
            TextViewBindingAdapter.setText(orderNameEditText, orderName)
            e_2.L(timeOptionsArrow, canSelectDelivery)
            timeOptionsListView.setOnItemClickListener(ItemClickAdapter(onTimeOptionClick))
            e_2.L(deliverySubtitleView, canSelectDelivery)
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            timeOptionsCard.setVisibility(timeOptionsVisibility)
        }
        // The template and guide are handed to the included bindings here and drawn when those
        // bindings execute at the end of this pass.
        if ((dirtyFlags and 0x301L) != 0L) {
            templateBinding.setTemplate(template)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            templateLoadingOverlay.setVisibility(loadingVisibility)
            templateProgressBar.setVisibility(loadingVisibility)
            guideLoadingOverlay.setVisibility(loadingVisibility)
            guideProgressBar.setVisibility(loadingVisibility)
        }
        if ((dirtyFlags and 0x380L) != 0L) {
            guideBinding.setGuide(guide)
        }
        // The arrow animates over 300 ms only when isSubmitting is true in this pass, using the
        // angles computed from isLoading.
        if ((dirtyFlags and 0x350L) != 0L) {
            if (isSubmitting) {
                ObjectAnimator.ofFloat(timeOptionsArrow, "rotation", arrowFrom, arrowTo).setDuration(300L).start()
            }
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding)
        ViewDataBinding.executeBindingsOn(templateBinding)
        ViewDataBinding.executeBindingsOn(guideBinding)
    }

    companion object  {
            /**
             * The layout at slot 0 includes the toolbar at slot 18, slot 10 the template view
             * holder at 19 and slot 14 the guide view holder at 20. The id-only views get slots 21
             * to 24, and slots 22 and 24 are passed to the superclass constructor.
             */
            private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(25)
            @JvmField
            val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sIncludes.setIncludes(0,
                        arrayOf("toolbar"), intArrayOf(18), intArrayOf(R.layout.toolbar));
            sIncludes.setIncludes(10,
                        arrayOf("viewholder_template"), intArrayOf(19), intArrayOf(R.layout.viewholder_template));
            sIncludes.setIncludes(14,
                        arrayOf("viewholder_guide"), intArrayOf(20), intArrayOf(R.layout.viewholder_guide));
            sViewsWithIds.put(R.id.image_photo_guide_progress, 21)
            sViewsWithIds.put(R.id.container_ent_image, 22)
            sViewsWithIds.put(R.id.mboundView5, 23)
            sViewsWithIds.put(R.id.container_vehicle_information, 24)
        }    }
}
