/*
 * Places up to four compound drawables on a TextView, tinting each one with the color resolved
 * from a single theme attribute. Any side left null is cleared instead of keeping its old
 * drawable.
 */
package com.welnemex.android.common.ui.welnemex

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.welnemex.android.common.ui.getColorIntFromAttr

fun TextView.setThemedDrawables(
    @AttrRes themeAttr: Int,
    @DrawableRes left: Int? = null,
    @DrawableRes top: Int? = null,
    @DrawableRes right: Int? = null,
    @DrawableRes bottom: Int? = null
) {

    // Returns null when the resource cannot be loaded, which leaves that side empty.
    fun retrieveDrawableAndTheme(@DrawableRes drawableRes: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawableRes)
            ?.mutate()
            ?.apply {
                setTint(context.getColorIntFromAttr(themeAttr))
            }

    // Intrinsic bounds size each drawable to its natural dimensions.
    setCompoundDrawablesWithIntrinsicBounds(
        if (left != null) retrieveDrawableAndTheme(left) else null,
        if (top != null) retrieveDrawableAndTheme(top) else null,
        if (right != null) retrieveDrawableAndTheme(right) else null,
        if (bottom != null) retrieveDrawableAndTheme(bottom) else null
    )
}
