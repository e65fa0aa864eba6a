package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.android.common.ui.navigation.NavigationLiveEvent

/** Leaves the flow; the enter-amount step's error dialog leaves it itself. */
interface CancelRequestDelegate

internal class CancelRequestDelegateImpl(private val navigation: NavigationLiveEvent) : CancelRequestDelegate
