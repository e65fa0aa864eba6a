/*
 * Narrows an Option to type B: a Some whose value is a B is kept, and everything else becomes
 * None.
 */
package com.welnemex.conversations.common.util

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

inline fun <reified B: Any> Option<*>.ofType(): Option<B> =
        when (this) {
            is None -> this
            is Some -> value.let { v ->
                if (v is B) Some(v)
                else None as Option<B>
            }
        }
