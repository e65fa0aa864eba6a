package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatEditText
import com.welnemex.android.common.ui.welnemex.R

/**
 * [EditText] that allows the programmer to specify separate semantic meaning for empty vs populated state
 * for accessibility users.
 *
 * Note: the accompanying XML attrs `accessiblePopulatedContentDescription`
 * and `accessibleEmptyContentDescription` must be opted into in XML by declaring the
 * `xmlns:app="http://schemas.android.com/apk/res-auto"` namespace on the layout file or any
 * parent views.
 */
class AccessibleEditText : AppCompatEditText {
    val emptyTextRes: Int?
    val populatedTextRes: Int?

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defaultStyleAttr: Int = R.attr.editTextStyle
    ) : super(context, attrs, defaultStyleAttr) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.AccessibleEditText,
            defaultStyleAttr,
            0
        )
        // getResourceId returns 0 when the attribute is absent; takeIf turns that into null so no
        // description is applied for that state.
        emptyTextRes = a.getResourceId(
            R.styleable.AccessibleEditText_accessibleEmptyContentDescription,
            0
        ).takeIf { it > 0 }
        populatedTextRes = a.getResourceId(
            R.styleable.AccessibleEditText_accessiblePopulatedContentDescription,
            0
        ).takeIf { it > 0 }
        a.recycle()
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Uses the runtime class, so a subclass reports its own class name rather than
        // AccessibleEditText.
        event.className = this.javaClass.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // When no resource exists for the current state, the text set by super is left in place.
        getAccessibleText()?.also { info.text = it }
    }

    private fun getAccessibleText(): String? {
        return when {
            // Null and empty text both use the empty description. The populated string gets the
            // current text as its format argument, e.g. "Amount %1$s" with text "12" gives "Amount
            // 12".
            text.isNullOrEmpty() ->
                emptyTextRes?.let { context.getString(it) }
            else ->
                populatedTextRes?.let { context.getString(it, text) }
        }
    }
}
