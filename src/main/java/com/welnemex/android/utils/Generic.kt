/*
 * Generic helpers: a membership test over both sides of a Pair, and an identity function.
 */
package com.welnemex.android.utils

infix fun <A> Pair<A, A>.contains(value: A): Boolean {
    return (this.first == value || this.second == value)
}

public fun <A> A.exhaustive(): A = this
