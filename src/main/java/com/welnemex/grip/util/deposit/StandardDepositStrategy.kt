package com.welnemex.grip.util.deposit

/** The app's own remote deposit: the two sides of the check in colour. */
class StandardDepositStrategy : DepositStrategy<StandardDepositStrategy>() {
    override val sendsBlackAndWhiteFront: Boolean get() = false
}
