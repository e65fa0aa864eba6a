package com.welnemex.android.ensenta.deposit.presentation

/** The deposit flow's screens know this factory as [EnsentaDepositStartSessionViewModelFactory]. */
typealias EnsentaDisplayAccountsViewModelFactory = EnsentaDepositStartSessionViewModelFactory
