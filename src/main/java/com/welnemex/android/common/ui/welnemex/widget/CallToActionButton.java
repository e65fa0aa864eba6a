/*
 * A button whose two-argument constructor uses the theme attribute callToActionButtonStyle as its
 * default style, so the theme sets its look.
 */
package com.welnemex.android.common.ui.welnemex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.welnemex.android.common.ui.welnemex.R;

public class CallToActionButton extends AppCompatButton {

    public CallToActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.callToActionButtonStyle);
    }

    public CallToActionButton(Context context, AttributeSet attrs, int styleRes) {
        super(context, attrs, styleRes);
    }
}
