/*
 * Bundles a text source, a theme color attribute and a typeface into one value that a TextView can
 * apply. The secondary constructors turn a string resource ID or a plain String into a
 * StringProvider, and turn a style int or a font family name into a Typeface through
 * Typeface.create. Nothing is resolved when the value is built. setThemedText reads the string and
 * the color against the view's own context when it applies them, so the current theme decides the
 * final text and color.
 */
package com.welnemex.android.common.ui.welnemex

import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr

/**
 * color holds a theme attribute, not a color int, and is resolved only in setThemedText. When
 * typeface is omitted it defaults to the default family in NORMAL style.
 */
data class ThemedText(
    val string: StringProvider,
    @AttrRes val color: Int,
    val typeface: Typeface? = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
) {

    /**
     * Because typeface is nullable here, callers can pass null. setThemedText then hands null to
     * the TextView.
     */
    constructor(
        @StringRes string: Int,
        @AttrRes color: Int,
        typeface: Typeface?
    ) : this(StringProvider.stringProviderForResource(string), color, typeface)

    constructor(
        string: String,
        @AttrRes color: Int,
        typeface: Typeface?
    ) : this(StringProvider.stringProviderForString(string), color, typeface)


    constructor(
        string: StringProvider,
        @AttrRes color: Int,
        @StyleRes typefaceStyle: Int
    ) : this(string, color, Typeface.create(Typeface.DEFAULT, typefaceStyle))

    /**
     * weight is passed to Typeface.create as a family name, for example MEDIUM, and is combined
     * with typefaceStyle.
     */
    constructor(
        string: StringProvider,
        @AttrRes color: Int,
        weight: String,
        @StyleRes typefaceStyle: Int
    ) : this(string, color, Typeface.create(weight, typefaceStyle))

    constructor(
        @StringRes string: Int,
        @AttrRes color: Int,
        @StyleRes typefaceStyle: Int
    ) : this(
        StringProvider.stringProviderForResource(string),
        color,
        Typeface.create(Typeface.DEFAULT, typefaceStyle)
    )

    constructor(string: String, @AttrRes color: Int, @StyleRes typefaceStyle: Int) : this(
        StringProvider.stringProviderForString(string),
        color,
        Typeface.create(Typeface.DEFAULT, typefaceStyle)
    )

    /**
     * Leaves out the typeface, so the primary constructor's default family in NORMAL style
     * applies.
     */
    constructor(
        @StringRes string: Int,
        @AttrRes color: Int
    ) : this(StringProvider.stringProviderForResource(string), color)

    constructor(
        string: String,
        @AttrRes color: Int
    ) : this(StringProvider.stringProviderForString(string), color)

    /**
     * Uses the weight family in NORMAL style only.
     */
    constructor(string: String, @AttrRes color: Int, weight: String) : this(
        StringProvider.stringProviderForString(string),
        color,
        Typeface.create(weight, Typeface.NORMAL)
    )

    companion object {
        const val MEDIUM = "sans-serif-medium"
    }
}

fun TextView.setThemedText(text: ThemedText) {
    setText(text.string.provideString(context))
    setTextColor(context.getColorIntFromAttr(text.color))
    // The typeface is assigned as stored, including null.
    typeface = text.typeface
}
