package com.welnemex.android.ensenta.deposit.edit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.model.DepositItemImages

/**
 * The edits of one check, scoped to the edit-check graph. New images count only once both sides
 * are captured and applied; until then [checkFrontImage] and [checkBackImage] stay null and the
 * stored images are shown.
 */
class EnsentaDepositEditCheckFlowViewModel(
    checkAmount: String,
    checkImages: DepositItemImages,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(EnsentaDepositEditCheckFlowViewState(checkAmount, checkImages))

    private val _checkFrontImage = MutableLiveData<ByteArray?>(null)
    val checkFrontImage: LiveData<ByteArray?> = _checkFrontImage

    private val _checkBackImage = MutableLiveData<ByteArray?>(null)
    val checkBackImage: LiveData<ByteArray?> = _checkBackImage

    private var newCheckFrontImage: ByteArray? = null
    private var newCheckBackImage: ByteArray? = null

    fun setNewCheckAmount(checkAmount: String) {
        viewState.update { copy(checkAmount = checkAmount) }
    }

    fun onNewCheckFrontImageCaptured(imageData: ByteArray) {
        newCheckFrontImage = imageData
    }

    fun onNewCheckBackImageCaptured(imageData: ByteArray) {
        newCheckBackImage = imageData
    }

    /** Shows both new sides together; a side not captured again keeps what was shown. */
    fun applyNewImages() {
        newCheckFrontImage?.let { _checkFrontImage.value = it }
        newCheckBackImage?.let { _checkBackImage.value = it }
        newCheckFrontImage = null
        newCheckBackImage = null
    }
}
