/*
 * Default interface extensions run a side effect depending on whether an Option is empty or holds
 * a value. They return the same Option, so calls can chain.
 */
package com.welnemex.conversations.common.util

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

@Deprecated("Use direct extension functions from utils-welnemex -> Options")
interface OptionSideEffects {
    fun <A> Option<A>.runIfEmpty(ifEmpty: () -> Unit): Option<A> {
        // In the Some branch the value is only read; nothing runs there.
        when (this) {
            is None -> ifEmpty()
            is Some -> value
        }
        return this
    }

    fun <A> Option<A>.runIfSome(some: (A) -> Unit): Option<A> {
        when (this) {
            is None -> Unit
            is Some -> some(value)
        }
        return this
    }
}
