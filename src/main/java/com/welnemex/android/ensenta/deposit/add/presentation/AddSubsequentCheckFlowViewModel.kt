package com.welnemex.android.ensenta.deposit.add.presentation

/** A further check for the deposit's batch, scoped to the add-subsequent-check graph. */
class AddSubsequentCheckFlowViewModel : EnsentaAddCheckFlowViewModel()
