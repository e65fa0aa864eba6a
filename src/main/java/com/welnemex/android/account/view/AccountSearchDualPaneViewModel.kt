package com.welnemex.android.account.view

/**
 * The search's dual pane holds its selected account just as the list's does.
 */
typealias AccountSearchDualPaneViewModel = AccountDualPaneViewModel
