package com.welnemex.android.common.ui.welnemex.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar that tints its navigation and overflow icons with the color set through setNavigationIconColor.
 */
public class DynamicIconColorToolbar extends Toolbar {

    // Applied to the navigation icon whenever either the color or the icon is set,
    // so it can be set before or after the icon.
    private Integer mColor;

    public DynamicIconColorToolbar(Context context) {
        super(context);
    }

    public DynamicIconColorToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicIconColorToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNavigationIconColor(int color) {
        mColor = color;
        updateNavigationIconColor();
        // The overflow icon takes the same colour, as the bar's action words take its button colour.
        Drawable overflowIcon = getOverflowIcon();
        if (overflowIcon != null) {
            overflowIcon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(icon);
        updateNavigationIconColor();
    }

    @Override
    public void setNavigationIcon(int resId) {
        super.setNavigationIcon(resId);
        updateNavigationIconColor();
    }

    private void updateNavigationIconColor() {
        Drawable navigationIcon = getNavigationIcon();
        // A null color means no tint has been chosen, so the icon is left as it is. A null icon is
        // skipped too.
        if (navigationIcon != null && mColor != null) {
            // mutate() keeps the tint from reaching other drawables that share this icon's state.
            // SRC_IN keeps the icon's shape and replaces its color.
            navigationIcon.mutate().setColorFilter(mColor, PorterDuff.Mode.SRC_IN);
            navigationIcon.invalidateSelf();
        }
    }
}
