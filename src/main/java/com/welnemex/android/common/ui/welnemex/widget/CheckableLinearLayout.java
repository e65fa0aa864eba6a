/*
 * A LinearLayout that implements Checkable. setChecked stores the flag, refreshes the drawable
 * state so state_checked is merged in, notifies an optional listener, and sends an accessibility
 * event on becoming checked. Accessibility text comes from a SelectionType visitor chosen in XML
 * or by a setter, and it can speak only the selected case. With duplicateParentState on, the
 * checked flag is taken from the drawable state that copies the parent.
 */
package com.welnemex.android.common.ui.welnemex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.welnemex.android.common.ui.welnemex.AccessibilityUtil.SelectionType;
import com.welnemex.android.common.ui.welnemex.R;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
    /**
     * Interface definition for a callback to be invoked when the checked state
     * of a CheckableLinearLayout changed
     */
    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a CheckableLinearLayout has changed.
         *
         * @param checkableLinearLayout The checkableLinearLayout whose state has changed
         * @param isChecked The new checked state of checkableLinearLayout.
         */
        void onCheckedChanged(View checkableLinearLayout, boolean isChecked);
    }

    /**
     * Merged into the drawable state while checked, so state-list drawables and colours can react
     * to checking.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean mChecked = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Null when the view is built without attributes, until setSelectionAccessibilityType is
     * called. onInitializeAccessibilityNodeInfo sets no text while it is null.
     */
    private SelectionType mSelectionAccessibilityType;
    /**
     * Stays false when the view is built without attributes; from XML it defaults to true.
     */
    private boolean mOnlyPositiveSelectionAccessibility;

    public CheckableLinearLayout(Context context) {
        this(context, null);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes no styled values are read, so the selection type stays null and no
        // text is added for accessibility.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckableLinearLayout, 0, 0);
            // An absent attribute passes 0 to SelectionType.forValue.
            mSelectionAccessibilityType = SelectionType.forValue(typedArray.getInt(R.styleable.CheckableLinearLayout_checkableLinearLayoutSelectionAccessibility, 0));
            mOnlyPositiveSelectionAccessibility = typedArray.getBoolean(R.styleable.CheckableLinearLayout_checkableLinearLayoutPositiveOnly, true);
            typedArray.recycle();
        }
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Changes the checked state of this CheckableLinearLayout without notifying
     * any OnCheckedChangeListener that is registered
     */
    public void setCheckedNoListener(boolean checked) {
        // The listener is removed for the change and then restored, so it stays registered but
        // does not hear this one update.
        OnCheckedChangeListener listener = mOnCheckedChangeListener;
        setOnCheckedChangeListener(null);
        setChecked(checked);
        setOnCheckedChangeListener(listener);
    }

    public void setChecked(boolean checked) {
        // Setting the same value does nothing: the drawable state is not refreshed, the listener
        // is not called and no event is sent.
        if (checked != mChecked) {
            mChecked = checked;
            // This triggers onCreateDrawableState, which adds or drops state_checked from the
            // merged set.
            refreshDrawableState();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
            // The event is sent only when the view becomes checked, not when it is unchecked.
            if (checked) {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            }
        }
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // The superclass's node info is still filled in; only the selection text is skipped.
        if (mSelectionAccessibilityType == null) {
            return;
        }
        info.setText(mSelectionAccessibilityType.accept(new SelectionType.Visitor<CharSequence>() {
            @Override
            public CharSequence visitStandard() {
                // With positive-only on, an unchecked view gets empty text, so nothing extra is
                // spoken; with it off, the unchecked case speaks not_selected.
                if (mOnlyPositiveSelectionAccessibility) {
                    return isChecked() ? getContext().getString(R.string.selected) : "";
                } else {
                    return getContext().getString(isChecked() ? R.string.selected : R.string.not_selected);
                }
            }

            @Override
            public CharSequence visitMultipaneOnly() {
                // The selection text is given only when the panes integer resource is above 1;
                // with one pane it acts as disabled and returns empty text.
                if (getResources().getInteger(R.integer.panes) > 1) {
                    return visitStandard();
                } else {
                    return visitDisabled();
                }
            }

            @Override
            public CharSequence visitDisabled() {
                return "";
            }
        }));
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, which mergeDrawableStates needs room for.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isDuplicateParentStateEnabled()) {
            // With duplicateParentState on, the array from the superclass mirrors the parent, so
            // the checked flag follows whether the parent is checked.
            setChecked(isParentChecked(drawableState));
        }
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setSelectionAccessibilityType(SelectionType selectionAccessibilityType) {
        mSelectionAccessibilityType = selectionAccessibilityType;
    }

    public void setOnlyPositiveSelectionAccessibility(boolean onlyPositiveSelectionAccessibility) {
        this.mOnlyPositiveSelectionAccessibility = onlyPositiveSelectionAccessibility;
    }

    /**
     * It does a linear scan for state_checked and returns false on an empty array.
     */
    private boolean isParentChecked(int[] drawableState) {
        for (int state : drawableState) {
            if (state == android.R.attr.state_checked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Register a callback to be invoked when the checked state of this view changes.
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
