/*
 * Shows one transaction's details and lets the user edit tags and notes, attach images, ask about
 * the transaction or search similar ones. onViewCreated builds the two list controllers, wires
 * each click to a navigation destination and observes the view model. Every view-state emission
 * goes through render and two dialog helpers. Adding an image starts in
 * ChooseImageSourceDialogFragment, which calls back into onChooseFromGallery (gallery bytes go to
 * the view model) or onTakeAPhoto (a camera permission check, then navigation). Whether the
 * fragment sits inside TransactionDualPaneFragment or TransactionSearchDualPaneFragment decides
 * how a missing transaction closes it and whether the toolbar is set.
 */
package com.welnemex.android.transaction.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.renderSuccessSnackbar
import com.welnemex.android.common.ui.welnemex.themedAsError
import com.welnemex.android.common.ui.welnemex.widget.ThemableSnackbar
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.TransactionDetailsBinding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.details.SimilarTransactionsController
import com.welnemex.android.transaction.presentation.details.TransactionDetailsImagesController
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModel
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewState
import com.welnemex.android.transaction.presentation.details.amount
import com.welnemex.android.transaction.presentation.details.date
import com.welnemex.android.transaction.presentation.details.displayName
import com.welnemex.android.transaction.presentation.details.getAccountInstitutionText
import com.welnemex.android.transaction.presentation.details.imagesViewState
import com.welnemex.android.transaction.presentation.details.isPending
import com.welnemex.android.transaction.presentation.details.notesButtonViewState
import com.welnemex.android.transaction.presentation.details.showImages
import com.welnemex.android.transaction.presentation.details.tagsButtonViewState
import com.welnemex.android.transaction.presentation.details.tagsSubtext
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a single transaction's details.
 */
class TransactionDetailsFragment(
    private val authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory,
    factory: TransactionDetailsViewModelFactory,
) : Fragment(R.layout.transaction_details),
    ChooseImageSourceDialogFragment.Callbacks,
    ViewStateConfirmationDialogFragment.Callbacks {

    private val args by parcelableArgs<TransactionDestinations.TransactionDetails.Args>()
    /**
     * Computed on first use, here from the view model factory or a click handler. Every navigation
     * below sends its wrapped `id` back out.
     */
    val transactionId by lazy { TransactionId(args.transactionId) }

    /**
     * Both controllers are assigned in onViewCreated before the view state is observed, so render
     * can use them. Reading either before that throws UninitializedPropertyAccessException.
     */
    private lateinit var imagesController: TransactionDetailsImagesController
    private lateinit var similarTransactionsController: SimilarTransactionsController

    private val views: TransactionDetailsBinding by viewBindings(TransactionDetailsBinding::bind)

    /**
     * Scoped to this fragment. requireNotNull turns a null from the factory into an
     * IllegalArgumentException on first access.
     */
    private val viewModel: TransactionDetailsViewModel by viewModels {
        requireNotNull(factory.create(transactionId = transactionId))
    }

    /**
     * An argument-level override. When true, the view-all button stays hidden whatever the view
     * state says.
     */
    private val neverShowViewAllButton: Boolean by lazy { args.neverShowViewAll }

    /**
     * Non-null only when the parent fragment is TransactionDualPaneFragment; the search variant
     * below works the same way. With both null the fragment is hosted directly, so onResume sets
     * the toolbar and a missing transaction pops the back stack.
     */
    private val dualPaneViewModel by lazy { (parentFragment as? TransactionDualPaneFragment)?.viewModel }
    private val searchMasterDetailsViewModel by
        lazy { (parentFragment as? TransactionSearchDualPaneFragment)?.viewModel }
    /**
     * Holds the image-load error snackbar so a later render or onDestroyView can dismiss it.
     */
    private var snackbar: ThemableSnackbar? = null

    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the fragment is started. The grant result goes to onCameraPermissionRequest.
     */
    private val requestCameraPermission =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted -> onCameraPermissionRequest(isGranted) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A provider image tap opens the images screen with only the transaction id, and a user
        // image tap adds that image's id. The add tile creates the chooser through the child
        // fragment factory and shows it as a child, and this fragment implements its Callbacks.
        imagesController =
            TransactionDetailsImagesController(
                authenticatedGlideUrlFactory,
                providerClickListener = {
                    findNavController().safeNavigate(
                        destination = TransactionDestinations.TransactionDetails.toTransactionImages,
                        args =
                            TransactionDestinations.TransactionImages.Args(
                                transactionId = transactionId.id,
                            ),
                    )
                },
                userImageClickListener = { image ->
                    findNavController().safeNavigate(
                        destination = TransactionDestinations.TransactionDetails.toTransactionImages,
                        args =
                            TransactionDestinations.TransactionImages.Args(
                                transactionId = transactionId.id,
                                userImageId = image.id.id,
                            ),
                    )
                },
                addImageClickListener = {
                    val imageSourceDialogFragment =
                        childFragmentManager.fragmentFactory.instantiate(
                            this@TransactionDetailsFragment.requireActivity().classLoader,
                            ChooseImageSourceDialogFragment::class.java.name,
                        ) as ChooseImageSourceDialogFragment
                    imageSourceDialogFragment.show(childFragmentManager, null)
                },
            )

        similarTransactionsController = SimilarTransactionsController()

        views.similarTransactions.layoutManager = LinearLayoutManager(requireContext())
        views.similarTransactions.adapter = similarTransactionsController.adapter
        views.transactionImages.setAdapter(imagesController.adapter)
        // An alpha of 204 out of 255 makes the merchant card's themed background about 80% opaque.
        views.merchantDetailsCard.setCardBackgroundColor(
            ColorUtils.setAlphaComponent(
                requireContext().getColorIntFromAttr(R.attr.toast_background_color),
                204,
            ),
        )
        // Tags, notes and ask-us each navigate with only the transaction id. The screens they open
        // load the rest themselves.
        views.tags.setOnNavigationClickListener {
            findNavController().safeNavigate(
                destination = TransactionDestinations.TransactionDetails.toEditTags,
                args =
                    TransactionDestinations.EditTagsDialog.Args(
                        transactionId = transactionId.id,
                    ),
            )
        }
        views.notes.setOnClickListener {
            findNavController().safeNavigate(
                destination = TransactionDestinations.TransactionDetails.toEditNotes,
                args =
                    TransactionDestinations.EditNotesDialog.Args(
                        transactionId = transactionId.id,
                    ),
            )
        }
        views.askUsAboutThisTransaction.setOnNavigationClickListener {
            findNavController().safeNavigate(
                destination = TransactionDestinations.TransactionDetails.toAskUsAboutThisNoun,
                args =
                    WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.Args(
                        transactionId = transactionId.id,
                    ),
            )
        }
        views.viewAllTransactionsButton.setOnNavigationClickListener {
            // The search query is the current filtered memo. If displayTransaction, its
            // transaction or the memo is absent, the query is the empty string.
            findNavController().safeNavigate(
                destination = TransactionDestinations.TransactionDetails.toSearch,
                args =
                    TransactionDestinations.TransactionSearchList.Args(
                        query =
                            viewModel.viewState.value.displayTransaction
                                ?.transaction
                                ?.filteredMemo
                                ?.orNull()
                                .orEmpty(),
                    ),
            )
        }

        // Bound to viewLifecycleOwner, so emissions stop when the view is destroyed and resume for
        // a recreated view.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
            // takeIf maps the flag to a resource: true gives R.string.uploading_image and false
            // gives null, both under the PROGRESS tag.
            renderProgressDialog(it.showUploadImageProgress.takeIf { showProgress -> showProgress }?.let { R.string.uploading_image }, TAG_PROGRESS)
            renderConfirmationDialog(it.uploadImageError, TAG_DIALOG)
        }

        // A toast first, then the fragment closes itself according to its host. The dual-pane
        // parent is checked before the search parent.
        viewModel.transactionNotFound.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.transaction_not_found, Toast.LENGTH_SHORT).show()
            when {
                dualPaneViewModel != null -> dualPaneViewModel?.removeTransactionDetails()
                searchMasterDetailsViewModel != null -> searchMasterDetailsViewModel?.removeTransactionDetails()
                else -> {
                    // Only reached when the fragment has no dual-pane parent, so it is its own
                    // back-stack entry.
                    findNavController().popBackStack()
                }
            }
        }

        // A success result from a child dialog is shown as a snackbar on the root view.
        setOnDialogSuccessListener {
            views.root.renderSuccessSnackbar(it)
        }
    }

    /**
     * The tag is not checked, so any dialog routed here reaches the same view model handler.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        // Forwards which button was pressed. The view model decides what follows, such as clearing
        // uploadImageError.
        viewModel.onDialogButtonClicked(type)
    }

    /**
     * The adapters are detached so the RecyclerViews release the controllers' adapters with the
     * old view. The snackbar is dismissed because it is attached to the destroyed root.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        views.similarTransactions.adapter = null
        views.transactionImages.setAdapter(null)
        snackbar?.dismiss()
        snackbar = null
    }

    /**
     * Asks for any image through ACTION_GET_CONTENT inside a system chooser. The result returns to
     * onActivityResult under REQUEST_PICK_FROM_GALLERY.
     */
    override fun onChooseFromGallery() {
        val pictureIntent =
            Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }

        startActivityForResult(
            Intent.createChooser(pictureIntent, getString(R.string.select_picture)),
            REQUEST_PICK_FROM_GALLERY,
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        when {
            // Only a successful gallery pick is handled here. A cancelled pick with code 100 and
            // every other request code fall through to super.
            requestCode == REQUEST_PICK_FROM_GALLERY &&
                resultCode == Activity.RESULT_OK -> {
                // A null intent, URI or stream ends the pick silently. Otherwise the whole image
                // is read into memory and handed over as one byte array, and `use` closes the
                // stream afterwards.
                data?.data?.let { uri ->
                    requireActivity().contentResolver.openInputStream(uri)?.use { inputStream ->
                        viewModel.addLocalImageByteArray(inputStream.readBytes())
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * With the camera permission already granted, the camera screen opens at once. Otherwise the
     * permission request runs, and its answer arrives in onCameraPermissionRequest.
     */
    override fun onTakeAPhoto() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            findNavController().safeNavigate(
                destination = TransactionDestinations.TransactionDetails.toTransactionCamera,
                args =
                    TransactionDestinations.TransactionCamera.Args(
                        transactionId = transactionId.id,
                    ),
            )
        } else {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun onCameraPermissionRequest(isGranted: Boolean) {
        // A denied permission does nothing, so the user stays on the details screen.
        if (isGranted) {
            findNavController().safeNavigate(
                destination = TransactionDestinations.TransactionDetails.toTransactionCamera,
                args =
                    TransactionDestinations.TransactionCamera.Args(
                        transactionId = transactionId.id,
                    ),
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The toolbar is set only when the fragment is not inside either dual-pane parent. The
        // cast throws ClassCastException if the activity does not implement ToolbarCallbacks.
        if (dualPaneViewModel == null && searchMasterDetailsViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = R.string.transaction_details.stringProviderForResource(),
                    navigationIcon = NavigationIcon.UpArrow,
                ),
            )
        }
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
    }

    /**
     * Nothing changes until both displayTransaction and institutionName are present. Until then,
     * earlier content and the snackbar stay as they are.
     */
    private fun render(viewState: TransactionDetailsViewState) {
        if (viewState.displayTransaction != null && viewState.institutionName != null) {
            // An indefinite error snackbar whose Retry asks the view model to fetch the images
            // again. A later state without the failure dismisses it.
            if (viewState.failedToLoadImages) {
                snackbar =
                    ThemableSnackbar
                        .make(views.root, R.string.error_loading_images, Snackbar.LENGTH_INDEFINITE)
                        .themedAsError()
                        .setAction(R.string.retry) {
                            viewModel.onRetryImagesFetch()
                        }
                        .also { it.show() }
            } else {
                snackbar?.dismiss()
                snackbar = null
            }

            views.displayName.text = viewState.displayTransaction.displayName()
            views.amount.text = viewState.displayTransaction.amount()
            views.date.text = viewState.displayTransaction.date()

            // A pending transaction shows the pending block, italicises the main texts and hides
            // tags and notes further down.
            val isPending = viewState.displayTransaction.isPending
            views.pendingContent.isVisible = isPending
            listOf(
                views.displayName,
                views.amount,
                views.date,
                views.pendingContent,
            ).forEach {
                // The current typeface is passed back in so only the style changes and the font
                // family stays.
                it.setTypeface(it.typeface, if (isPending) Typeface.ITALIC else Typeface.NORMAL)
            }

            // Colours in the button states are theme attributes, resolved against the current
            // context each render.
            val tagsUiState = viewState.displayTransaction.tagsButtonViewState()
            views.tagsImage.setBackgroundIconColor(
                requireContext().getColorIntFromAttr(
                    tagsUiState.backgroundColor,
                ),
            )
            views.tagsImage.setImageColor(requireContext().getColorIntFromAttr(tagsUiState.iconColor))
            views.tagsTitle.setTextColor(requireContext().getColorIntFromAttr(tagsUiState.titleColor))
            views.tagsTitle.setText(tagsUiState.title)
            val tagsSubtext = viewState.displayTransaction.tagsSubtext()
            views.tagsSubtext.text = tagsSubtext
            // The subtext line collapses when there are no tags to describe, null or empty.
            views.tagsSubtext.isVisible = !tagsSubtext.isNullOrEmpty()

            val notesUiState = viewState.notesButtonViewState()
            views.notesImage.setBackgroundIconColor(
                requireContext().getColorIntFromAttr(
                    notesUiState.backgroundColor,
                ),
            )
            views.notesImage.setImageColor(requireContext().getColorIntFromAttr(notesUiState.iconColor))
            views.notesTitle.setTextColor(requireContext().getColorIntFromAttr(notesUiState.titleColor))
            views.notesTitle.text = getString(notesUiState.title)
            views.notesSubtext.text = viewState.displayNotes
            // Notes come straight from the view state rather than from displayTransaction.
            views.notesSubtext.isVisible = !viewState.displayNotes.isNullOrEmpty()

            val imagesUiState = viewState.imagesViewState()
            views.imagesImage.setBackgroundIconColor(
                requireContext().getColorIntFromAttr(
                    imagesUiState.backgroundColor,
                ),
            )
            views.imagesImage.setImageColor(requireContext().getColorIntFromAttr(imagesUiState.iconColor))
            views.imagesTitle.setTextColor(requireContext().getColorIntFromAttr(imagesUiState.titleColor))
            views.imagesTitle.setText(imagesUiState.title)
            // With images present, the row itself is not clickable and taps go to the controller's
            // items. Without images, tapping the row opens the image-source chooser, just like the
            // controller's add tile.
            if (imagesUiState.hasData) {
                views.images.setOnClickListener(null)
                views.images.isClickable = false
            } else {
                views.images.setOnSingleClickListener {
                    val imageSourceDialogFragment =
                        childFragmentManager.fragmentFactory.instantiate(
                            this@TransactionDetailsFragment.requireActivity().classLoader,
                            ChooseImageSourceDialogFragment::class.java.name,
                        ) as ChooseImageSourceDialogFragment
                    imageSourceDialogFragment.show(childFragmentManager, null)
                }
            }
            // The controller receives both image lists and the pending flag on every render.
            imagesController.providerImages = viewState.providerImages
            imagesController.userImages = viewState.userImages
            imagesController.isPending = isPending
            // Thumbnail width and divider width are read from dimension resources in pixels.
            views.transactionImages.setItemDimensions(
                (
                    requireContext().resources.getDimensionPixelSize(
                        R.dimen.transaction_thumbnail_width,
                    )
                ),
                (requireContext().resources.getDimensionPixelSize(R.dimen.transaction_image_divider_width)),
            )
            similarTransactionsController.transactions = viewState.similarDisplayTransactions

            views.askUsAboutThisTransaction.isVisible =
                viewState.isTransactionConversationsEnabled

            // showImages decides the row's visibility separately from hasData above.
            views.images.isVisible = viewState.showImages()

            listOf(views.tags, views.notes).forEach {
                it.isVisible = !isPending
            }

            // Both conditions must hold. For example, showViewAllButton true with neverShowViewAll
            // true hides the button.
            views.viewAllTransactionsButton.isVisible =
                viewState.showViewAllButton && !neverShowViewAllButton

            // The header, its divider, the list and the view-all divider appear and disappear
            // together, shown only when at least one similar transaction exists.
            listOf(
                views.similarTransactionsHeader,
                views.similarTransactionsHeaderDivider,
                views.similarTransactions,
                views.viewAllTransactionsDivider,
            ).forEach { it.isVisible = viewState.similarDisplayTransactions.isNotEmpty() }

            views.institutionAccount.text =
                getAccountInstitutionText(viewState.displayTransaction.account, viewState.institutionName)

            // The raw memo is shown, not the filtered memo used as the search query. An absent
            // memo (None) shows an empty line.
            views.memo.text =
                when (val memo = viewState.displayTransaction.transaction.memo) {
                    is None -> ""
                    is Some -> memo.value
                }
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the gallery pick.
         */
        private const val REQUEST_PICK_FROM_GALLERY = 100

        // Tags of the dialogs this fragment shows.
        private const val TAG_DIALOG = "DIALOG"
        /**
         * Passed to the progress and confirmation dialog helpers to identify the dialog each one
         * manages.
         */
        private const val TAG_PROGRESS = "PROGRESS"
    }
}
