package com.welnemex.android.ensenta.deposit.add.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.common.presentation.InProgressCheck

/**
 * The check being added, scoped to the add-check graph: its amount as typed and the images the
 * camera handed back.
 */
open class EnsentaAddCheckFlowViewModel : ViewModel() {

    val checkState = NonNullMutableLiveData(InProgressCheck())

    fun setCheckAmount(checkAmount: String) {
        checkState.update { copy(checkAmount = checkAmount) }
    }

    fun onCheckFrontImageCaptured(imageData: ByteArray) {
        checkState.update { copy(checkFrontImage = imageData) }
    }

    fun onCheckBackImageCaptured(imageData: ByteArray) {
        checkState.update { copy(checkBackImage = imageData) }
    }
}
