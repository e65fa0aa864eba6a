/*
 * Backs a screen that browses the images attached to one transaction, with a single selected
 * image, a searchable list and a confirm-then-delete flow. An observed stream of provider and user
 * images is merged into one numbered list, and that list feeds both the selection and the query
 * filter. Each list update reapplies the current query, so the filtered list follows new data.
 * Dialog buttons are routed by the dialog type held in dialogState, which moves from confirmation
 * to progress and then to cleared or error.
 */
package com.welnemex.android.transaction.presentation.images

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.Progress
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.DisplayUserImage
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.toOption
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionImagesViewModel(
    private val transactionId: TransactionId,
    private val startingImageId: UserImageId?,
    private val dispatchers: DispatcherProvider,
    private val editTransactionUseCase: EditTransactionUseCase,
    observeTransactionImagesUseCase: ObserveTransactionImagesUseCase,
    private val depositSlipText: String,
    private val checkText: String,
    private val uploadedImageText: String,
) : ViewModel() {
    val navigate = NavigationLiveEvent()
    /**
     * Holds no dialog when null; the type in the pair decides what a button click does.
     */
    val dialogState = MutableLiveData<Pair<TransactionImageDialogType, ConfirmationDialogViewState>?>(
        null
    )

    /**
     * Starts with an empty query, no selection, no side and empty full and filtered lists until
     * the first emission arrives.
     */
    val viewState = NonNullMutableLiveData(
        TransactionImagesViewState(
            "",
            null,
            null,
            emptyList(),
            emptyList()
        )
    )

    /**
     * Holds the filter run for the latest query; it is cancelled before each new run.
     */
    private var imageSearchJob: Job? = null

    init {

        observeWithViewModel(
            observeTransactionImagesUseCase.observe(transactionId),
            this,
            dispatchers
        ) { res ->
            val (providerImages, userImages) = res
            // Provider images may be null and count as none; provider images come first in the
            // merged list.
            val images = allListImages(providerImages.orEmpty(), userImages)
            // Leaving the screen when no images are left also covers the case where the last one
            // was deleted.
            if (images.isEmpty()) {
                navigate.navigateBack()
            } else {
                val selectedImage = if (viewState.value.selectedImage == null) {
                    // On the first emission a provider image never matches, so startingImageId can
                    // only select a user image; with no match, the first image is chosen.
                    images.firstOrNull { it.image.fold({ false }, { image -> image.id == startingImageId }) }
                        ?: images.firstOrNull()
                } else {
                    // The current selection is kept, as now listed, while its id is still listed.
                    // After it is removed, the first image takes its place.
                    images.firstOrNull { it.id == viewState.value.selectedImage?.id }
                        ?: images.firstOrNull()
                }
                // Only provider images get a side, starting at FRONT; user images have a null
                // side, which flipping leaves null.
                val side = when (selectedImage?.image?.isLeft()) {
                    true -> Side.FRONT
                    else -> null
                }
                viewState.update { it.copy(selectedImage = selectedImage, side = side, allImages = images) }
                // Reruns the filter so listImages is rebuilt from the new allImages under the
                // current query.
                onQueryChanged(viewState.value.query)
            }
        }
    }

    fun onListItemSelected(item: ListImage) {
        val side = when (item.image.isLeft()) {
            true -> Side.FRONT
            else -> null
        }
        viewState.update { it.copy(selectedImage = item, side = side) }
    }

    fun onDeleteSelectedItemSelected() {
        dialogState.value = TransactionImageDialogType.DELETE_CONFIRMATION to ConfirmationDialogViewState(
            message = StringProvider.stringProviderForResource(R.string.are_you_sure_you_want_to_delete_this_image),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.delete),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.no)
        )
    }

    fun onDialogDismissed() {
        dialogState.value = null
    }

    fun onDialogButtonClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                // A positive click during PROGRESS matches no branch and is ignored.
                when(dialogState.value?.first) {
                    TransactionImageDialogType.DELETE_CONFIRMATION -> deleteSelectedImage()
                    TransactionImageDialogType.ERROR -> dialogState.value = null
                    else -> {
                    }
                }
            }
            // No has an effect only on the confirmation; during progress it is ignored, so the
            // dialog stays until the call finishes.
            DialogButton.NEGATIVE -> {
                if (dialogState.value?.first == TransactionImageDialogType.DELETE_CONFIRMATION) {
                    dialogState.value = null
                }
            }
            else -> {
            }
        }
    }

    fun clearQuery() {
        onQueryChanged("")
    }

    /**
     * A null side stays null, so flipping does nothing for user images.
     */
    fun flipSelectedImage() {
        viewState.update { it.copy(side = it.side?.flip()) }
    }

    /**
     * The query is stored at once, and the filtered list is written later by a coroutine.
     */
    fun onQueryChanged(query: String) {
        viewState.update { it.copy(query = query) }

        // Cancelling the previous run keeps a slower, older query from overwriting the result of a
        // newer one.
        imageSearchJob?.cancel()
        imageSearchJob = viewModelScope.launch {
            // The full list is read when the run starts, so a later emission is filtered by the
            // next call.
            val allImages = viewState.value.allImages
            val lowercase = query.lowercase(Locale.getDefault())
            val items = withContext(dispatchers.io) {
                allImages.filter { image ->
                    val numberStripped = "[^0-9]".toRegex().replace(lowercase, "")
                    // An empty query keeps every image; the comparison uses the raw query.
                    if (query == "") return@filter true
                    // match on the title, or on the digits of the amount
                    return@filter image.listTitle.lowercase(Locale.getDefault()).contains(lowercase) ||
                        if (numberStripped.isEmpty()) false else image.amount?.lowercase(Locale.getDefault())
                            ?.let { "[^0-9]".toRegex().replace(it, "") }
                            ?.contains(numberStripped) == true
                }
            }
            // Written on the main dispatcher after the io work ends; a cancelled run never gets
            // here.
            viewState.update { it.copy(listImages = items) }
        }
    }

    private fun deleteSelectedImage() {
        viewState.value.selectedImage?.let {
            // The id is passed to RemoveUserImage; when the option is empty, nothing happens and
            // the confirmation stays open.
            it.image.toOption().orNull()?.let { image ->
                viewModelScope.launch {
                    // The progress dialog replaces the confirmation, and its positive slot shows
                    // Progress instead of a button.
                    dialogState.value = TransactionImageDialogType.PROGRESS to ConfirmationDialogViewState(
                        message = StringProvider.stringProviderForResource(R.string.are_you_sure_you_want_to_delete_this_image),
                        positiveButton = Progress.left(),
                        negativeButton = StringProvider.stringProviderForResource(R.string.no).right()
                    )
                    // Runs the removal on the io dispatcher and picks the next dialog from its
                    // result.
                    when(withContext(dispatchers.io) { editTransactionUseCase.run(transactionId, EditTransactionUseCase.EditType.RemoveUserImage(image.id)) }) {
                        EditTransactionUseCase.Result.SUCCESS -> {
                            dialogState.value = null
                        }
                        EditTransactionUseCase.Result.FAILURE -> {
                            // This ERROR dialog is closed by its positive button through
                            // onDialogButtonClicked.
                            dialogState.value = TransactionImageDialogType.ERROR to ConfirmationDialogViewState(
                                false,
                                StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end),
                                StringProvider.stringProviderForResource(R.string.please_try_again),
                                StringProvider.stringProviderForResource(R.string.ok)
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Provider images are numbered from 1, and user images continue after them; for example, 2
     * provider and 3 user images give 1, 2, then 3, 4, 5. The id Either is the reverse of the
     * image Either: provider ids are Right, provider images Left.
     */
    private fun allListImages(
        providerImages: List<ProviderImage>,
        userImages: List<DisplayUserImage>
    ) = providerImages.mapIndexed { index, image ->
        ListImage(Either.Right(image.providerImageId), index + 1, Either.Left(image), depositSlipText, checkText, uploadedImageText)
    } + userImages.mapIndexed { index, image ->
        ListImage(Either.Left(image.id), index + 1 + providerImages.size, Either.Right(image), depositSlipText, checkText, uploadedImageText)
    }

    /**
     * Stops a filter run that is still active when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        imageSearchJob?.cancel()
    }
}
