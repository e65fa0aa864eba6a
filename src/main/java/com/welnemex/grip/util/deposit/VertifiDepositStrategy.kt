package com.welnemex.grip.util.deposit

/** Remote deposit through Vertifi, which also takes a black and white copy of the front. */
class VertifiDepositStrategy : DepositStrategy<VertifiDepositStrategy>() {
    override val sendsBlackAndWhiteFront: Boolean get() = true
}
