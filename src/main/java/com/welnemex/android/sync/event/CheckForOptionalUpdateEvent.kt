package com.welnemex.android.sync.event

/** Posted on the bus when no update is required, so an optional update may be offered. */
class CheckForOptionalUpdateEvent
