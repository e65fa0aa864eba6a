/*
 * Pairs an empty interface with a ViewModel that consists only of its constructor. The constructor
 * takes the shared send-money state, the enter-amount helpers for contacts, accounts, display,
 * selection, defaults, funding and results, a cancel delegate, and navigation.
 */
package com.welnemex.zelle.ui.sendmoney

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.zelle.ui.sendmoney.enteramount.AccountDisplay
import com.welnemex.zelle.ui.sendmoney.enteramount.AccountDownloader
import com.welnemex.zelle.ui.sendmoney.enteramount.AccountSelectedTracker
import com.welnemex.zelle.ui.sendmoney.enteramount.CancelRequestDelegate
import com.welnemex.zelle.ui.sendmoney.enteramount.ContactDownloader
import com.welnemex.zelle.ui.sendmoney.enteramount.DefaultAccountsDelegate
import com.welnemex.zelle.ui.sendmoney.enteramount.EnterAmountResultSetter
import com.welnemex.zelle.ui.sendmoney.enteramount.FundingAccountSelector

/** The payment's amount; no step of the flow calls it (the enter-amount step's EnterAmountStateMachine takes the amount). */
interface SendMoneyChooseAmountViewModel

/**
 * navigation is the only public property; every other dependency is private.
 */
internal class SendMoneyChooseAmountViewModelImpl(
    private val state: SendMoneyState,
    private val contactDownloader: ContactDownloader,
    private val accountDownloader: AccountDownloader,
    private val accountDisplay: AccountDisplay,
    private val accountSelectedTracker: AccountSelectedTracker,
    private val defaultAccountsDelegate: DefaultAccountsDelegate,
    private val fundingAccountSelector: FundingAccountSelector,
    private val enterAmountResultSetter: EnterAmountResultSetter,
    private val cancelRequestDelegate: CancelRequestDelegate,
    val navigation: NavigationLiveEvent,
) : ViewModel(), SendMoneyChooseAmountViewModel
