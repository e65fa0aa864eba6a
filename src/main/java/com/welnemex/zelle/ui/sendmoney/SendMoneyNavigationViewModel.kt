package com.welnemex.zelle.ui.sendmoney

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent

/** The send-money flow's navigation; no step of the flow calls it. */
interface SendMoneyNavigationViewModel

internal class SendMoneyNavigationViewModelImpl(
    private val state: SendMoneyState,
    val navigation: NavigationLiveEvent,
) : ViewModel(), SendMoneyNavigationViewModel
