/*
 * Drives a camera screen whose captured image sits in a temporary cache file, is shown as a
 * preview, and on confirmation is scaled, PNG-encoded on the IO dispatcher and attached to the
 * transaction through EditTransactionUseCase. Screen state lives in dialogState (loading flag and
 * optional error dialog) and showPreview, while navigation and toastFailure carry one-shot events.
 * The expected order is capture, onImageCaptured, then onImageConfirmed. Back press, the error
 * dialog's button or its dismissal replace the file with an empty one so a new capture can start,
 * and onCleared deletes it.
 */
package com.welnemex.android.transaction.presentation.camera

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionCameraViewModel(val transactionId: TransactionId,
                                 val editTransactionUseCase: EditTransactionUseCase,
                                 val application: Application,
                                 private val dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * On first access any leftover file at this fixed cache path is deleted and an empty one is
     * created, so each view model starts from an empty file.
     */
    val destinationFile by lazy {
        File(application.cacheDir, "_temp_transaction.jpg").apply {
            if (exists()) {
                delete()
            }
            createNewFile()
        }
    }
    /**
     * Starts with loading false and no dialog; later steps change only these fields through copy.
     */
    val dialogState = NonNullMutableLiveData(TransactionCameraDialogViewState(false, null))
    val showPreview = NonNullMutableLiveData(false)

    val navigation = NavigationLiveEvent()
    val toastFailure = SingleLiveEvent<Unit>()

    fun onPermissionRevoked() {
        navigation.navigateBack()
    }

    /**
     * Runs when the image cannot be read or encoded: shows a toast and leaves the screen.
     */
    fun onFailure() {
        toastFailure.call()
        navigation.navigateBack()
    }

    fun onImageCaptured() {
        showPreview.value = true
    }

    fun onImageConfirmed() {
        // The IO block yields PNG bytes or null. Because uploadImage returns Unit, the elvis
        // branch runs onFailure only when that block yields null.
        viewModelScope.launch {
            withContext(dispatchers.io) {
                try {
                    // submit().get() blocks until Glide finishes, which is why this runs on the IO
                    // dispatcher. Both caches are skipped because the same path is reused for
                    // every capture.
                    val bitmap = Glide.with(application)
                            .asBitmap()
                            .load(destinationFile)
                            .centerInside()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(application.resources.getInteger(R.integer.transaction_image_capture_width), application.resources.getInteger(R.integer.transaction_image_capture_height))
                            .submit()
                            .get()
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value 90 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
                    stream.toByteArray()
                } catch (e: Exception) {
                    Logs.logException(e)
                    // Any exception is logged and becomes null, sending control to onFailure.
                    null
                }
            }?.let { uploadImage(it) } ?: onFailure()
        }
    }

    /**
     * Starts a separate coroutine, so the caller's coroutine does not wait for the upload to
     * finish.
     */
    private suspend fun uploadImage(imageData: ByteArray) {
        viewModelScope.launch {
            // The loading flag stays true only while the use case runs and is cleared before the
            // result is handled.
            dialogState.update { it.copy(loading = true) }
            val result = withContext(dispatchers.io) { editTransactionUseCase.run(transactionId, EditTransactionUseCase.EditType.AddImage(imageData)) }
            dialogState.update { it.copy(loading = false) }
            when (result) {
                EditTransactionUseCase.Result.SUCCESS -> {
                    navigation.navigateBack()
                }
                // Shows an error dialog with only an OK button; pressing it or dismissing it
                // resets the camera.
                EditTransactionUseCase.Result.FAILURE -> {
                    dialogState.update { it.copy(dialogViewState = ConfirmationDialogViewState(
                            title = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end),
                            message = StringProvider.stringProviderForResource(R.string.please_try_again),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                    )) }
                }
            }
        }
    }

    fun onDialogButtonClicked(button: DialogButton) {
        // Only the positive button resets; any other button does nothing here.
        when (button) {
            DialogButton.POSITIVE -> {
                resetCamera()
            }
            else -> {
            }
        }
    }

    fun onDialogDismissed() {
        resetCamera()
    }

    /**
     * Clears the dialog, hides the preview and replaces the file with an empty one, ready for the
     * next capture.
     */
    private fun resetCamera() {
        dialogState.update { it.copy(dialogViewState = null) }
        showPreview.value = false
        destinationFile.delete()
        destinationFile.createNewFile()
    }

    fun onBackPressed() {
        // While the preview is shown, back discards the capture and returns to the camera instead
        // of leaving the screen.
        if (showPreview.value) {
            showPreview.value = false
            destinationFile.delete()
            destinationFile.createNewFile()
        } else {
            navigation.navigateBack()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // If destinationFile was never used, this access first runs its lazy block, creating the
        // file and then deleting it here.
        destinationFile.delete()
    }
}
