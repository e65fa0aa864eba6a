package com.welnemex.android.common.navigation

import java.util.concurrent.atomic.AtomicInteger

private val nextActionId = AtomicInteger(0x7e000000)

/** A navigation action id unique in this process, for actions that have no resource id. */
fun newActionId(): Int = nextActionId.incrementAndGet()
