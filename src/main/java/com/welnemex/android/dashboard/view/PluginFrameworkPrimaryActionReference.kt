/*
 * Binds a DashboardFragment as a (String, String) -> Unit callback that passes both strings, first
 * then second, to its pluginFrameworkPrimaryAction method.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PluginFrameworkPrimaryActionReference(receiver: Any?) :
        FunctionReferenceImpl(2, receiver, DashboardFragment::class.java, "pluginFrameworkPrimaryAction", "pluginFrameworkPrimaryAction(Ljava/lang/String;Ljava/lang/String;)V", 0),
        (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        (receiver as DashboardFragment).pluginFrameworkPrimaryAction(p1, p2)
    }
}
