/*
 * Stores one Parcelable per Bundle under the fixed PARCELABLE_KEY and reads it back by casting it
 * to the requested type. toBundle writes the value; the Bundle and Fragment readers fetch it from
 * the same key.
 */
@file:JvmName("ParcelUtilKt")

package com.welnemex.android.common.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

const val PARCELABLE_KEY = "KEY_PARCELABLE_BUNDLE_ARGS"

fun Parcelable.toBundle(): Bundle {
    return bundleOf(PARCELABLE_KEY to this)
}

inline fun <reified T : Parcelable> Bundle.toOptionalParcelable(): T? {
    // as? gives null both when the key is absent and when the stored value has a different type.
    return getParcelable<Parcelable>(PARCELABLE_KEY) as? T
}

/**
 * Unlike optionalParcelableArgs, the block throws if the arguments are missing or if the value is
 * absent or of another type.
 */
inline fun <reified Args : Parcelable> Fragment.parcelableArgs() = LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>(PARCELABLE_KEY) as? Args)!!
}

/**
 * Null when arguments are missing, or when the stored value is absent or of another type.
 */
inline fun <reified Args : Parcelable> Fragment.optionalParcelableArgs() = LazyValueHolder {
    arguments?.getParcelable<Parcelable>(PARCELABLE_KEY) as? Args
}

fun <T> Bundle.deprecatedToParcelable(): T {
    return getParcelable<Parcelable>(PARCELABLE_KEY)!! as T
}

fun <T> Bundle.deprecatedToOptionalParcelable(): T {
    // The cast is unchecked because T is erased, so a wrong type fails only where the result is
    // used.
    return getParcelable<Parcelable>(PARCELABLE_KEY) as T
}

inline fun <reified T : Parcelable> Bundle.toParcelable(): T {
    return (getParcelable<Parcelable>(PARCELABLE_KEY) as? T)!!
}
