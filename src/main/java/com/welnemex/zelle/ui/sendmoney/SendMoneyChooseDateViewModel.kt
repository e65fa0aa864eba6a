package com.welnemex.zelle.ui.sendmoney

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.ui.sendmoney.enteramount.CurrentZelleProfileProvider
import com.welnemex.zelle.ui.sendmoney.enteramount.DefaultAccountsDelegate

/** The payment's date; no step of the flow calls it (a payment is sent at once). */
interface SendMoneyChooseDateViewModel

internal class SendMoneyChooseDateViewModelImpl(
    private val state: SendMoneyState,
    private val dispatchers: DispatcherProvider,
    private val currentZelleProfileProvider: CurrentZelleProfileProvider,
    private val defaultAccountsDelegate: DefaultAccountsDelegate,
    val navigation: NavigationLiveEvent,
) : ViewModel(), SendMoneyChooseDateViewModel
