/*
 * Shows one transaction image full size, with a bottom sheet that lists the images, offers a
 * search field and fades between a peek bar and full content. User input such as query text, list
 * taps, flip, retry, the delete menu and dialog buttons goes to the view model. Its viewState
 * LiveData drives render, which feeds the list controller and starts a Glide load for the selected
 * image. The load's outcome switches between four exclusive display states: progress, image, retry
 * and not available. Listeners that hold views are attached in onViewCreated and detached in
 * onDestroyView.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.welnemex.isImageUnavailable
import com.welnemex.android.common.ui.welnemex.listener
import com.welnemex.android.common.ui.welnemex.setThemedDrawables
import com.welnemex.android.common.ui.dialog.BottomSheetBehaviorCallbackAdapter
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentCheckImageBinding
import com.welnemex.android.transaction.model.DisplayUserImage
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.images.Side
import com.welnemex.android.transaction.presentation.images.TransactionImagesListController
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModel
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewState
import com.welnemex.android.transaction.presentation.images.urlQueryParams
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor takes arguments, so the fragment must be built through a FragmentFactory rather
 * than a no-arg constructor.
 */
internal class TransactionImagesFragment(
    factory: TransactionImagesViewModelFactory,
    val authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory
) : Fragment(R.layout.fragment_check_image), ViewStateConfirmationDialogFragment.Callbacks {

    private val args by parcelableArgs<TransactionDestinations.TransactionImages.Args>()

    /**
     * Lazy, so the arguments are read on first use rather than at construction, before they are
     * attached.
     */
    private val transactionId: TransactionId by lazy {
        TransactionId(args.transactionId)
    }

    /**
     * Null when the navigation arguments carry no image id.
     */
    private val startingImageId: UserImageId? by lazy {
        args.userImageId?.let(::UserImageId)
    }

    /**
     * Scoped to this fragment and created by the injected factory, so state survives view
     * recreation.
     */
    private val viewModel: TransactionImagesViewModel by viewModels { factory }

    /**
     * Bound to this fragment, so Glide pauses and cancels requests with its lifecycle.
     */
    private val requestManager: RequestManager by lazy { Glide.with(this) }

    private val views: FragmentCheckImageBinding by viewBindings(FragmentCheckImageBinding::bind)

    /**
     * Tapping a list item selects it and collapses the sheet so the chosen image is visible. The
     * controller outlives each view, which is why onDestroyView detaches its adapter.
     */
    private val controller by lazy {
        TransactionImagesListController { listImage ->
            viewModel.onListItemSelected(listImage)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Assigned in onViewCreated; onDestroyView reads all three, so it relies on that setup having
     * run.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<out ViewGroup>
    private lateinit var bottomSheetBehaviorCallbackAdapter: BottomSheetBehaviorCallbackAdapter
    private lateinit var resultListObserver: RecyclerView.AdapterDataObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the layout has no EditText, the safe calls skip both the icon and the listener. Each
        // edit goes to the view model, and render writes the query back through setTextIfChanged.
        views.searchInputLayout.editText?.apply {
            setThemedDrawables(R.attr.body_text_secondary_color, R.drawable.icon_search_24)
        }?.addAfterTextChangedListener { text ->
            viewModel.onQueryChanged(text.toString())
        }

        views.bottomSheetResultList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter.apply {
                // When items are inserted at position 0, such as new results at the head, the list
                // jumps to the top instead of keeping its old scroll offset.
                resultListObserver = object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        if (positionStart == 0) {
                            views.bottomSheetResultList.scrollToPosition(0)
                        }
                    }
                }
                registerAdapterDataObserver(resultListObserver)
            }
        }

        bottomSheetBehavior = BottomSheetBehavior.from(views.bottomSheetLayout)
        // Kept in a field so the same instance can be removed in onDestroyView.
        bottomSheetBehaviorCallbackAdapter = BottomSheetBehaviorCallbackAdapter(
            onSlide = { _, slideOffset -> onBottomSheetSlide(slideOffset) },
            onStateChanged = { sheet, newState -> onBottomSheetStateChanged(sheet, newState) }
        ).also {
            bottomSheetBehavior.addBottomSheetCallback(it)
        }
        views.bottomSheetPeeked.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        views.flipImageButton.setOnClickListener { viewModel.flipSelectedImage() }
        // The cast requires viewState to already hold a value. With no selected image nothing
        // happens; otherwise the spinner shows and the same image and side load again.
        views.retry.setOnClickListener {
            val state = viewModel.viewState.value as TransactionImagesViewState
            state.selectedImage
                ?.image
                ?.let { image ->
                    showProgress()
                    loadSelectedImage(image, state.side)
                }
        }
        views.close.setOnClickListener {
            viewModel.clearQuery()
        }

        // Starting state before the first render arrives: spinner on the image and sheet
        // collapsed.
        showProgress()
        showCollapsed()
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.dialogState.observe(viewLifecycleOwner) {
            // Only the second element of the pair is rendered, under the single dialog tag.
            renderConfirmationDialog(it?.second, TAG_CONFIRMATION_DIALOG)
        }
        viewModel.navigate.observeWith(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter, its data observer and the bottom-sheet callback hold view references. The
        // controller lives as long as the fragment, so all are detached when the view goes.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetBehaviorCallbackAdapter)
        controller.adapter.unregisterAdapterDataObserver(resultListObserver)
        views.bottomSheetResultList.adapter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model decides the next step; any confirmation comes back through dialogState
        // and is answered in onDialogClicked.
        if (item.itemId == R.id.delete_image) {
            viewModel.onDeleteSelectedItemSelected()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.transaction_images, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Recomputed after every render because render invalidates the menu. Delete shows only
        // when a selected image has showDelete true and is hidden when nothing is selected.
        menu.findItem(R.id.delete_image).isVisible = (viewModel.viewState.value as TransactionImagesViewState)
            .selectedImage
            ?.showDelete
            ?: false
    }

    override fun onPause() {
        // Hides the keyboard before the view is paused so it does not stay open over the next
        // screen.
        ViewUtil.hideKeyboard(views.searchInputLayout.editText)
        super.onPause()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // The tag is ignored because this fragment shows only one dialog tag.
        viewModel.onDialogButtonClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    private fun onBottomSheetSlide(slideOffset: Float) {
        // BottomSheet's slideOffset is 0 when collapsed and 1 when fully expanded.
        // The content fades in over the first half of the slide while the peek view fades out.
        val peekFactor = min(1f, slideOffset * 2)
        views.bottomSheetPeeked.alpha = max(.8f - peekFactor, 0f)
        views.bottomSheetContent.alpha = peekFactor
        // Both views stay visible while sliding so the crossfade can be seen.
        views.bottomSheetContent.visibility = View.VISIBLE
        views.bottomSheetPeeked.visibility = View.VISIBLE
    }

    @VisibleForTesting
    fun onBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        // Dragging, settling and other states leave the alphas as the last slide left them.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED,
            BottomSheetBehavior.STATE_HALF_EXPANDED -> showExpanded()
            BottomSheetBehavior.STATE_COLLAPSED -> showCollapsed()
        }
    }

    private fun showExpanded() {
        views.bottomSheetPeeked.alpha = 0f
        views.bottomSheetContent.alpha = 1f
        views.bottomSheetPeeked.visibility = View.INVISIBLE
        views.bottomSheetContent.visibility = View.VISIBLE
    }

    private fun showCollapsed() {
        views.bottomSheetPeeked.alpha = 1f
        views.bottomSheetContent.alpha = 0f
        views.bottomSheetPeeked.visibility = View.VISIBLE
        views.bottomSheetContent.visibility = View.INVISIBLE
        // Collapsing also drops the keyboard so the hidden search field does not keep input.
        ViewUtil.hideKeyboard(views.searchInputLayout.editText)
    }

    @VisibleForTesting
    fun render(state: TransactionImagesViewState) {
        // The whole list and selection are pushed on each state; the controller receives them in
        // full each time.
        controller.images = state.displayImages
        controller.selectedItem = state.selectedImage
        activity?.invalidateOptionsMenu()
        views.searchInputLayout.editText?.setTextIfChanged(state.query)
        // Cancels the previous request on this view before a new load. The state views are not
        // reset here, so the old indicator stays until the new load's listener fires.
        requestManager.clear(views.viewImage)
        state.selectedImage
            ?.image
            ?.let { image ->
                loadSelectedImage(image, state.side)
            }
        // The flip button shows only when a side is set, and its label names the opposite side.
        views.flipImageButton.visibility = if (state.side != null) View.VISIBLE else View.GONE
        views.flipImageButton.text = when (state.side) {
            Side.FRONT -> getString(R.string.view_back)
            Side.BACK -> getString(R.string.view_front)
            null -> null
        }
        views.checkTitle.text = state.selectedImage
            ?.sheetTitle
        views.checkAmount.apply {
            visibility = if (state.selectedImage?.amount != null) View.VISIBLE else View.GONE
            text = state.selectedImage?.amount
        }
        // For example, oneBasedIndex 3 and totalImageCount 10 are formatted into number_of_number.
        // The text is null when nothing is selected.
        views.imageIndex.text = state.selectedImage
            ?.let {
                getString(
                    R.string.number_of_number,
                    it.oneBasedIndex.toString(),
                    state.totalImageCount.toString()
                )
            }
        // Close stays invisible but keeps its space while the query is empty.
        views.close.visibility = if (state.query.isEmpty()) View.INVISIBLE else View.VISIBLE

        views.bottomSheetLayout.visibility = if (state.showBottomSheet) View.VISIBLE else View.GONE
    }

    private fun loadSelectedImage(image: Either<ProviderImage, DisplayUserImage>, side: Side?) {
        // Provider images append the side's query parameters, so front and back load from one base
        // URL. User images load their URL as given.
        val url = when (image) {
            is Either.Left -> image.value.url + side?.urlQueryParams()
            is Either.Right -> image.value.url
        }
        // Memory and disk caches are both skipped, so each load, including a retry, fetches again.
        // Errors flagged as image unavailable show that message; every other error offers retry.
        authenticatedGlideUrlFactory.createAuthenticatedUrl(url).let { authenticatedUrl ->
            requestManager
                .load(authenticatedUrl)
                .transform(CenterInside())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(
                    onerror = { e ->
                        if (e.isImageUnavailable) showImageNotAvailable() else showRetry()
                    },
                    onReady = {
                        showImage()
                    }
                )
                .into(views.viewImage)
        }
    }

    /**
     * Each of these four helpers makes exactly one of image, progress, retry and not-available
     * visible.
     */
    private fun showProgress() {
        views.viewImage.visibility = View.INVISIBLE
        views.progress.visibility = View.VISIBLE
        views.retry.visibility = View.GONE
        views.imageNotAvailable.visibility = View.GONE
    }

    private fun showRetry() {
        views.viewImage.visibility = View.INVISIBLE
        views.progress.visibility = View.GONE
        views.retry.visibility = View.VISIBLE
        views.imageNotAvailable.visibility = View.GONE
    }

    private fun showImageNotAvailable() {
        views.viewImage.visibility = View.INVISIBLE
        views.progress.visibility = View.GONE
        views.retry.visibility = View.GONE
        views.imageNotAvailable.visibility = View.VISIBLE
    }

    private fun showImage() {
        views.viewImage.visibility = View.VISIBLE
        views.progress.visibility = View.GONE
        views.retry.visibility = View.GONE
        views.imageNotAvailable.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    companion object {
        /**
         * Identifies the confirmation dialog passed to renderConfirmationDialog.
         */
        private const val TAG_CONFIRMATION_DIALOG = "TAG_CONFIRMATION_DIALOG"
    }
}
