/*
 * A text paint set up in one step with anti-aliasing, colour, size, fake bold, a normal-style
 * typeface from the named family, fill style and left alignment.
 */
package com.welnemex.android.common.ui.welnemex.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

public class FloatingLabelTextPaint extends TextPaint {
    public FloatingLabelTextPaint(int textColor, float textSize, boolean hasBoldText, String fontFamily) {
        super(Paint.ANTI_ALIAS_FLAG);
        setColor(textColor);
        setTextSize(textSize);
        setFakeBoldText(hasBoldText);
        setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        setStyle(Paint.Style.FILL);
        setTextAlign(Paint.Align.LEFT);
    }
}
