package com.welnemex.android.sync.event

/** Posted on the bus when the installed version is below the institution's minimum. */
class AppNeedsUpdateEvent
