package com.welnemex.android.ensenta.deposit.edit.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.model.DepositItemImages

class EnsentaDepositEditCheckFlowViewModelFactory {
    /** Seeds the edits with the check as stored in the deposit flow. */
    fun create(checkAmount: String, checkImages: DepositItemImages): ViewModelProvider.Factory = viewModelFactory {
        EnsentaDepositEditCheckFlowViewModel(checkAmount, checkImages)
    }
}
