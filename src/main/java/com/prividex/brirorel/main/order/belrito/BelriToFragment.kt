/*
 * Shows the order's photo checklist as a grid of guide templates, an optional add button and the
 * extra captured images, rebuilding that list from the fragment's view model whenever any of its
 * state LiveData changes. setupViews takes the selected guide from the order graph's shared view
 * model and fetches guides only if none are held yet. It also wires the adapter, grid span lookup,
 * spacing, back handling, a fragment-result listener that refetches, and an orientation listener.
 * One-shot view-model events pass through handleOnce, which clears each value before handing it
 * on. The shared view model carries orientation, the submitted photos and the lists handed to the
 * camera across the graph's screens.
 */
package com.prividex.brirorel.main.order.belrito

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.GuidesResponse
import databinding.PhotoGuideBinding
import app.device.OrientationListener
import app.ui.vm.StoreOrderViewModel
import app.belrito.BelriToAdapter
import app.ui.click.FragmentFunction
import app.belrito.BelriToActionCallback
import app.belrito.BelriToEventHandler
import com.prividex.brirorel.api.model.BelriTo
import belrito.BelriToAddImageItem
import app.belrito.BelriToAdditionalImageItem
import belrito.BelriToItem
import belrito.BelriToSpacing
import app.belrito.BelriToSpanSizeLookup
import app.belrito.BelriToTemplateImageItem
import belrito.BelriToViewModel

class BelriToFragment : BaseFragment<PhotoGuideBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_photo_guide
    lateinit var belriToAdapter: BelriToAdapter

    val belriToViewModel: BelriToViewModel by viewModels()
    override fun getViewModel(): BelriToViewModel = belriToViewModel

    // Shared with the other screens of the order navigation graph
    val sharedViewModel: StoreOrderViewModel by navGraphViewModels(R.id.order_nav_graph)


    override fun setupViews(savedInstance: Bundle?) {

        // The shared view model's selectedOrderLabel must hold a GuidesResponse.Guide before this
        // screen opens, because this cast throws on any other value, null included.
        getViewModel().selectedGuide.set(sharedViewModel.selectedOrderLabel.get() as GuidesResponse.Guide)
        // Guides already held by the view model, for example when the view is rebuilt after
        // returning from the back stack, are kept instead of being reloaded with a loading
        // indicator.
        if (getViewModel().guides.isEmpty()) {
            getViewModel().fetchData(showLoading = true)
        }


        belriToAdapter = BelriToAdapter(
            onAdditionalImageButtonClick = BelriToActionCallback(this) { getViewModel().onAdditionalImageButtonClick() },
            onTemplateImageClick = BelriToEventHandler(this) { guide -> getViewModel().onTemplateImageClick(guide as BelriTo?) },
            onAdditionalImageClick = BelriToEventHandler(this) { file -> getViewModel().onAdditionalImageClick(file as java.io.File?) }
        )
        val recyclerView: RecyclerView = binding.recyclerView
        // The layout has to declare a GridLayoutManager on this RecyclerView, or the cast throws.
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        gridLayoutManager.spanSizeLookup = BelriToSpanSizeLookup(this)
        recyclerView.adapter = belriToAdapter
        val spacingInPixels  = requireContext().resources.getDimension(R.dimen.small_padding).toInt()
        recyclerView.addItemDecoration(BelriToSpacing(spacingInPixels))
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)

        setFragmentResultListener("REFRESH_PHOTO_GUIDE") { key, bundle ->
            hideKeyboard()
            // What the camera took comes back through the order graph's view model.
            FragmentFunction(this, 5)(key, bundle)
            // The refetch is flagged as coming from the back stack, so the list reflects whatever
            // was captured while this screen was covered.
            getViewModel().fetchData(fromBackStack = true)
        }
        orientationListener = OrientationListener(requireContext()) { newOrientation ->

            if (newOrientation == -1f) return@OrientationListener

            val lastOrientation = sharedViewModel.orientation

            // Only an actual change redraws: with a stored 0f and a new 90f the grid is redrawn,
            // 90f is stored and the value is forwarded, while a second 90f reading is ignored.
            if (lastOrientation == newOrientation) return@OrientationListener

            belriToAdapter.notifyDataSetChanged()
            sharedViewModel.orientation = newOrientation
            BelriToEventHandler(this, 2)(newOrientation.toFloat())
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        super.observeData()
        // Every state change rebuilds the whole item list; error and success changes leave the
        // count line alone.
        getViewModel().belriToState.observe(viewLifecycleOwner) {
            updateAdapterItems()
            updateCountUi()
        }

        getViewModel().uploadState.observe(viewLifecycleOwner) {
            updateAdapterItems()
            updateCountUi()
        }

        getViewModel().errorState.observe(viewLifecycleOwner) {
            updateAdapterItems()
        }

        getViewModel().successState.observe(viewLifecycleOwner) {
            updateAdapterItems()
        }

        getViewModel().countState.observe(viewLifecycleOwner) {
            updateAdapterItems()
            updateCountUi()
        }
    }

    /**
     * The checklist's events, each handled once (the view observes them again when it comes
     * back): a guide image tapped (to its photo), an extra image tapped (to delete it), the add
     * button (an extra photo), the unfinished-guide dialog, the finished guide, the images already
     * taken, the submit.
     */
    override fun observeViewModels() {
        super.observeViewModels()
        handleOnce(getViewModel().templateImageEvent, BelriToEventHandler(this, 0))
        handleOnce(getViewModel().additionalImageEvent, BelriToEventHandler(this, 1))
        handleOnce(getViewModel().additionalImageButtonEvent, BelriToEventHandler(this, 5))
        handleOnce(getViewModel().dialogVisible, BelriToEventHandler(this, 4))
        handleOnce(getViewModel().navigateEvent, BelriToEventHandler(this, 7))
        handleOnce(getViewModel().preloadedImages, BelriToEventHandler(this, 3))
        // Submitted: the photos handed on (the guide photos, then the extra ones) are the order's photos.
        handleOnce(getViewModel().submitEvent, BelriToEventHandler(this) { submitted ->
            sharedViewModel.photos.apply { clear(); addAll(getViewModel().localImages) }
            // Runs only after sharedViewModel.photos has been replaced with the local images.
            BelriToEventHandler(this, 6)(submitted)
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleOnce(event: androidx.lifecycle.LiveData<*>, handler: BelriToEventHandler) {
        event.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            (event as androidx.lifecycle.MutableLiveData<Any?>).value = null
            handler(it)
        }
    }

    /**
     * Back presses navigate up within the navigation graph instead of the activity's default back
     * handling.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }

    /**
     * Assigned in setupViews and enabled only between onResume and onPause, so setupViews must run
     * before the first onResume or this lateinit access throws.
     */
    private lateinit var orientationListener: OrientationListener
    var orientation: Float = 0f

    override fun onPause() {
        super.onPause()
        orientationListener.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationListener.enable()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.lToolbar, R.string.capture_photo)
        // Resetting to -1f makes the first real orientation reading after the view is created
        // count as a change and redraw the grid.
        sharedViewModel.orientation = -1f
    }

    // Guide templates first, then the add button if allowed, then the extra captured images
    fun updateAdapterItems() {
        val viewModel = getViewModel()
        val items = ArrayList<BelriToItem>()
        items.addAll(viewModel.guides.map { BelriToTemplateImageItem(it) })
        // The add button appears only while the order's permissions allow more uploads.
        if (viewModel.getOrder().permissions.canUploadMore) {
            items.add(BelriToAddImageItem)
        }
        items.addAll(viewModel.additionalImages.map { BelriToAdditionalImageItem(it) })
        belriToAdapter.submitList(items)
    }

    fun updateCountUi() {
        val guides = getViewModel().guides
        // Only guides holding a photo file count as captured.
        val capturedCount = guides.count { it.photoFile != null }
        val totalCount = getViewModel().guides.size
        // With 2 of 5 guides captured the text reads "2-5" followed by the photos label, in the
        // partial colour, with the remaining-photos title.
        val countText = "$capturedCount-$totalCount ${context?.getString(R.string.photos)}"
        if (capturedCount > 0) {
            // Once any guide has a photo the button is enabled; this method never disables it
            // again.
            binding.button.isEnabled = true
        }
        binding.countTextView.text = countText
        binding.countTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                when (capturedCount) {
                    // The zero branch is checked first, so a guide list that is empty shows the
                    // none colour, though its title still reads as all captured since 0 is not
                    // below 0.
                    0 -> R.color.count_none
                    totalCount -> R.color.count_complete
                    else -> R.color.count_partial
                }
            )
        )
        binding.titleTextView.text =
            if (capturedCount < totalCount) getString(R.string.capture_remaining_photos) else getString(R.string.all_photos_captured)
    }


    /** Hands the guide images and the extra photos to the camera, through the order graph's view model. */
    fun shareWithCamera() {
        // Both lists are cleared and refilled so the camera sees the current guides and extra
        // files, never stale ones left from an earlier visit.
        sharedViewModel.dataTemplates.apply { clear(); addAll(belriToViewModel.guides) }
        sharedViewModel.storedFiles.apply { clear(); addAll(belriToViewModel.additionalImages) }
    }

    /** The navigation of the order graph (to the camera, to the images, back). */
    val eventLogger: app.lambdas.EventLogger
        get() = findNavController()
}
