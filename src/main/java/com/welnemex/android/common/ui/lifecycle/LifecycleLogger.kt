package com.welnemex.android.common.ui.lifecycle

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welnemex.android.utils.Logs

/**
 * Logs each lifecycle event of an activity or fragment, for the logs a diagnostic report holds.
 */
object LifecycleLogger {

    fun logLifecycle(owner: LifecycleOwner) {
        val name = owner.javaClass.simpleName
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            Logs.logMessage("$name ${event.name}")
        })
    }
}
