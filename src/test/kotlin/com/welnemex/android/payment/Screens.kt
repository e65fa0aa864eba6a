package com.welnemex.android.payment

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.nodes
import com.welnemex.grip.views
import com.welnemex.grip.windows

/** Flips the first switch that a Compose screen shows. False when none shows. */
fun clickSwitch(): Boolean {
    val switch = windows().flatMap { it.views() }.filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.nodes() }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    switch?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
    return switch != null
}

/** The screen of the main navigation host, once it is a [T]. */
inline fun <reified T : Fragment> screen(main: MainActivity): T {
    idleUntil { currentScreen(main) is T }
    return currentScreen(main) as? T ?: throw AssertionError("the screen is ${currentScreen(main)?.javaClass?.simpleName}, not ${T::class.simpleName}")
}
