package com.welnemex.zelle.ui.sendmoney

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent

/** The payment's note; no step of the flow calls it (the review step holds the note). */
interface SendMoneyChooseMemoViewModel

internal class SendMoneyChooseMemoViewModelImpl(
    private val state: SendMoneyState,
    val navigation: NavigationLiveEvent,
) : ViewModel(), SendMoneyChooseMemoViewModel
