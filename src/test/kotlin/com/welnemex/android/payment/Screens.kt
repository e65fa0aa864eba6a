package com.welnemex.android.payment

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickText
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import org.junit.Assert.assertTrue

/** The windows the app shows now, the activities' and the dialogs' and sheets' above them, the topmost last. */
private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { global ->
    global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
}

/** This view and every view under it. */
fun View.views(): Sequence<View> = sequence {
    yield(this@views)
    if (this@views is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).views())
}

private fun SemanticsNode.nodes(): Sequence<SemanticsNode> = sequence {
    yield(this@nodes)
    children.forEach { yieldAll(it.nodes()) }
}

/** The texts that every window shows now. */
fun shownTexts(): List<String> = windows().flatMap { shownTexts(it) }

/** Waits until [text] shows, then clicks it in the topmost window that shows it. */
fun clickWhenShown(text: String) {
    idleUntil { text in shownTexts() }
    val window = windows().lastOrNull { text in shownTexts(it) }
    assertTrue("no \"$text\" in ${shownTexts()}", window != null)
    clickText(window!!, text)
}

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
