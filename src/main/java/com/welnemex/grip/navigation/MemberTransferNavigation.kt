package com.welnemex.grip.navigation

/**
 * Implemented by the screen host that can start a transfer to another member.
 */
interface MemberTransferNavigation {
    fun showMemberTransfer()
}
