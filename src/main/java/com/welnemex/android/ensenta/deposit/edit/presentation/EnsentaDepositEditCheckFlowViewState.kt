package com.welnemex.android.ensenta.deposit.edit.presentation

import com.welnemex.android.ensenta.model.DepositItemImages

/** The amount being edited and where the check's stored images are. */
data class EnsentaDepositEditCheckFlowViewState(
    val checkAmount: String,
    val checkImages: DepositItemImages,
)
