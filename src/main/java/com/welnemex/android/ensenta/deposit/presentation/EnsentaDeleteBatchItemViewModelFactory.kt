package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory

/** The deposit flow's screens know this factory as [EnsentaDepositFlowViewModelFactory]. */
typealias EnsentaDeleteBatchItemViewModelFactory = EnsentaDepositFlowViewModelFactory
