/*
 * Reads colors, dimensions, drawables and color modes from the context's theme. Every reader goes
 * through resolveAttr, so an attribute the theme does not set throws IllegalArgumentException
 * naming that attribute instead of returning a zero value. The top-level functions that take an
 * explicit context forward to the Context extensions, under JVM names ending in Of.
 */
package com.welnemex.android.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources

/**
 * Resolves a theme attribute of this context's theme; throws when the theme does not set it.
 */
private fun Context.resolveAttr(@AttrRes attr: Int): TypedValue {
    val typedValue = TypedValue()
    // Passing true follows resource references to their final value; a false return means the
    // theme does not set the attribute.
    if (!theme.resolveAttribute(attr, typedValue, true)) {
        throw IllegalArgumentException("Theme attribute ${resources.getResourceName(attr)} is not set")
    }
    return typedValue
}

@ColorInt
fun Context.getColorIntFromAttr(@AttrRes attr: Int): Int {
    val typedValue = resolveAttr(attr)
    // A nonzero resourceId means the value comes from a color resource, which may be a selector,
    // so its default color is used. Otherwise data holds the literal ARGB color.
    return if (typedValue.resourceId != 0) {
        AppCompatResources.getColorStateList(this, typedValue.resourceId).defaultColor
    } else {
        typedValue.data
    }
}

@ColorInt
@JvmName("getColorIntFromAttrOf")
fun getColorIntFromAttr(context: Context, @AttrRes attr: Int): Int = context.getColorIntFromAttr(attr)

@JvmName("getStringFromAttrOf")
fun getStringFromAttr(context: Context, @AttrRes attr: Int): String = context.getStringFromAttr(attr)

/**
 * The dimension in pixels.
 */
fun Context.getDimensionFromAttr(@AttrRes attr: Int): Float =
    resolveAttr(attr).getDimension(resources.displayMetrics)

@JvmName("getDimensionFromAttrOf")
fun getDimensionFromAttr(context: Context, @AttrRes attr: Int): Float = context.getDimensionFromAttr(attr)

fun Context.getDrawableFromAttr(@AttrRes attr: Int): Drawable? =
    AppCompatResources.getDrawable(this, resolveAttr(attr).resourceId)

@JvmName("getDrawableFromAttrOf")
fun getDrawableFromAttr(context: Context, @AttrRes attr: Int): Drawable? = context.getDrawableFromAttr(attr)

/**
 * The attribute holds "light" or "dark", as text or as an enum value in that order.
 */
fun Context.getColorModeFromAttr(@AttrRes attr: Int): ColorModeAttribute {
    val typedValue = resolveAttr(attr)
    // Text is parsed by toColorModeAttribute. Otherwise data is an index into ColorModeAttribute's
    // constants, so 0 gives the first and 1 the second. An index past the last constant throws.
    return if (typedValue.type == TypedValue.TYPE_STRING) {
        toColorModeAttribute(typedValue.string.toString())
    } else {
        ColorModeAttribute.values()[typedValue.data]
    }
}

@JvmName("getColorModeFromAttrOf")
fun getColorModeFromAttr(context: Context, @AttrRes attr: Int): ColorModeAttribute =
    context.getColorModeFromAttr(attr)
