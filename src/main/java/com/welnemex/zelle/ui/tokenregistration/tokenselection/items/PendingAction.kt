package com.welnemex.zelle.ui.tokenregistration.tokenselection.items

/** What waits for a token until it is registered. */
sealed class PendingAction {
    data class Payments(val count: Int) : PendingAction()

    data class Requests(val count: Int) : PendingAction()

    data class PaymentsAndRequests(val payments: Int, val requests: Int) : PendingAction()

    object None : PendingAction()
}
