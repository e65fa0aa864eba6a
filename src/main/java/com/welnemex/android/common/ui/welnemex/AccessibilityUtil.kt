package com.welnemex.android.common.ui.welnemex

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat

object AccessibilityUtil {

    private const val DEFAULT_FOCUS_DELAY_MILLIS = 500L

    /**
     * How a checkable view reports its selection to accessibility services.
     */
    enum class SelectionType {
        /** Reports selected or not selected. */
        STANDARD,
        /** Reports the selection only when several panes show at once. */
        MULTIPANE_ONLY,
        /** Reports nothing. */
        DISABLED;

        interface Visitor<T> {
            fun visitStandard(): T
            fun visitMultipaneOnly(): T
            fun visitDisabled(): T
        }

        fun <T> accept(visitor: Visitor<T>): T = when (this) {
            STANDARD -> visitor.visitStandard()
            MULTIPANE_ONLY -> visitor.visitMultipaneOnly()
            DISABLED -> visitor.visitDisabled()
        }

        companion object {
            /**
             * The type for a layout attribute's value; an unknown value is [STANDARD].
             */
            @JvmStatic
            fun forValue(value: Int): SelectionType = values().getOrElse(value) { STANDARD }
        }
    }

    @JvmStatic
    fun isTouchExplorationEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager?.isEnabled == true && manager.isTouchExplorationEnabled
    }

    /**
     * Moves accessibility focus to [view] at once.
     */
    @JvmStatic
    fun focusForAccessibility(view: View) {
        view.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * Moves accessibility focus to [view] and sends the focus event, so the view is read out; a
     * screen without its view yet is left alone.
     */
    @JvmStatic
    fun focusWithEvent(view: View?) {
        if (view == null) return
        focusForAccessibility(view)
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * As [focusWithEvent], after [delayMillis], giving a new screen time to settle first.
     */
    @JvmStatic
    @JvmOverloads
    fun delayedEventFocusForAccessibility(view: View, delayMillis: Long = DEFAULT_FOCUS_DELAY_MILLIS) {
        view.postDelayed({ focusWithEvent(view) }, delayMillis)
    }

    /**
     * Lets accessibility services focus [view] without making it focusable by touch or keyboard.
     */
    @JvmStatic
    fun setFocusableForAccessibilityOnly(view: View) {
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        ViewCompat.setScreenReaderFocusable(view, true)
    }

    @JvmStatic
    fun setHeading(view: View) {
        ViewCompat.setAccessibilityHeading(view, true)
    }

    /**
     * Has accessibility services read out [text], through [view].
     */
    @JvmStatic
    fun fireAnnouncementEvent(context: Context, view: View, text: CharSequence) {
        if (isTouchExplorationEnabled(context)) {
            view.announceForAccessibility(text)
        }
    }
}
