package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewModelFactory

/** The deposit flow's screens know this factory as [EnsentaEditCheckProcessingViewModelFactory]. */
typealias EnsentaUpdateBatchItemViewModelFactory = EnsentaEditCheckProcessingViewModelFactory
