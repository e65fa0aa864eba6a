package com.welnemex.android.utils

/**
 * The property form of [exhaustive]: turns a when statement into an expression, so missing
 * branches fail to compile.
 */
val <A> A.exhaustive: A
    get() = this
