/*
 * Reads a required String or Int fragment argument and throws IllegalStateException when it cannot
 * be read.
 */
package com.welnemex.conversations.common.util

import androidx.fragment.app.Fragment

fun Fragment.getStringOrThrow(key: String) = arguments?.getString(key)
        ?: throw IllegalStateException("$key is a mandatory argument")

/**
 * Bundle.getInt returns 0 for a missing key, so this throws only when arguments is null.
 */
fun Fragment.getIntOrThrow(key: String) = arguments
        ?.getInt(key)
        ?: throw IllegalStateException("$key is a mandatory argument")
