/*
 * A ConstraintLayout that can be checked: its checked flag adds state_checked to the drawable
 * state, so state-list backgrounds can react to it. It also sets accessibility node text from the
 * selection type read from XML attributes. setChecked ties the two together by refreshing drawable
 * state and announcing a newly checked view. When duplicateParentState is on,
 * onCreateDrawableState takes the checked flag from the parent's state instead.
 */
package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.R

class CheckableConstraintLayout : ConstraintLayout, Checkable {

    private var checked: Boolean = false
    private var selectionAccessibilityType: AccessibilityUtil.SelectionType? = null
    private var onlyPositiveSelectionAccessibility: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CheckableConstraintLayout, 0, 0)
        // The attribute defaults to 0 when absent, and forValue maps that number to a selection
        // type.
        selectionAccessibilityType = AccessibilityUtil.SelectionType.forValue(ta.getInt(R.styleable.CheckableConstraintLayout_checkableConstraintLayoutSelectionAccessibility, 0))
        onlyPositiveSelectionAccessibility = ta.getBoolean(R.styleable.CheckableConstraintLayout_checkableConstraintLayoutPositiveOnly, false)
        ta.recycle()
    }

    override fun isChecked() = checked

    override fun toggle() = setChecked(!checked)

    override fun setChecked(checked: Boolean) {
        // Setting the current value again does nothing, so it causes no extra redraw or event;
        // only the change to checked is announced.
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
            if (checked) {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // If no selection type was resolved, the node text is set to null.
        info.text = selectionAccessibilityType?.accept(object : AccessibilityUtil.SelectionType.Visitor<CharSequence> {
            override fun visitStandard(): CharSequence {
                return when (onlyPositiveSelectionAccessibility) {
                    // In positive-only mode an unchecked view says nothing rather than "not
                    // selected".
                    true -> if (isChecked) context.getString(R.string.selected) else ""
                    false -> context.getString(if (isChecked) R.string.selected else R.string.not_selected)
                }
            }

            override fun visitDisabled(): CharSequence {
                return ""
            }

            override fun visitMultipaneOnly(): CharSequence {
                // For example, panes = 2 uses the standard text; panes = 1 gives empty text.
                return if (resources.getInteger(R.integer.panes) > 1) {
                    visitStandard()
                } else {
                    visitDisabled()
                }
            }
        })
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that mergeDrawableStates has room to append state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isDuplicateParentStateEnabled) {
            // The assignment goes through setChecked, so mirroring a newly checked parent also
            // sends the accessibility event.
            isChecked = isParentChecked(drawableState)
        }
        if (isChecked) View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        return drawableState
    }

    private fun isParentChecked(drawableState: IntArray): Boolean {
        return drawableState.any { it == android.R.attr.state_checked }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

}
