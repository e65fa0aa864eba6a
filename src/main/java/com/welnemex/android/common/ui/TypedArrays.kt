/*
 * Nullable wrappers for reading resource-backed styled attributes from a TypedArray.
 */
package com.welnemex.android.common.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray

import androidx.annotation.MainThread
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * A value of -1 stands for an attribute that is missing or not a resource, and it maps to null.
 */
fun TypedArray.getResourceId(@StyleableRes index: Int): Int? =
    getResourceId(index, /* defValue= */ -1).takeIf { it != -1 }

@MainThread
fun TypedArray.getColorStateList(
    context: Context,
    @StyleableRes index: Int
): ColorStateList? {
    val resourceId = getResourceId(index)
    // An absent attribute gives null without any resource lookup.
    return resourceId?.let { AppCompatResources.getColorStateList(context, it) }
}
