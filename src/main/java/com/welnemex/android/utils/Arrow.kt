/*
 * Adds small helpers for Arrow's Either, Option and Validated types. They convert between these
 * types, filter or unwrap values, and run side effects while keeping a call chain going.
 */
package com.welnemex.android.utils

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Validated
import arrow.core.left
import arrow.core.right

fun <A> Either<*, A>.toOption(): Option<A> =
    fold(
        { None },
        { Some(it) }
    )

fun <T> Either<Throwable, T>.filter(p: (T) -> Boolean): Either<Throwable, T> =
        when (this) {
            is Either.Right -> {
                val it = this.value
                // A failing predicate turns the Right into a Left holding a generic Exception that
                // names the value; a Left passes through without calling p.
                if (p(it)) it.right() else Exception("Predicate does not hold for $it").left()
            }
            is Either.Left -> this
        }


fun <E, A> Boolean.toValidatedNel(ifFalse: () -> E,
                                  ifTrue: () -> A): Validated<NonEmptyList<E>, A> {
    return if (this) { Validated.Valid(ifTrue()) } else { Validated.invalidNel(ifFalse()) }
}

fun <A> Option<A>.runIfEmpty(ifEmpty: () -> Unit): Option<A> {
    when (this) {
        is None -> ifEmpty()
        is Some -> this.value
    }
    // The receiver is returned unchanged so this can sit in the middle of a chain.
    return this
}

fun <A> Option<A>.runIfSome(some: (A) -> Unit): Option<A> {
    when (this) {
        is None -> Unit
        is Some -> some(this.value)
    }
    return this
}

fun <A> Option<A>.orElseThrow(exception: () -> Throwable): A =
    when (this) {
        is None -> throw exception()
        is Some -> this.value
    }

/**
 * The extension above compiles to a static method with the same JVM signature, so this one needs
 * its own JVM name.
 */
@JvmName("orElseThrowOf")
fun <A> orElseThrow(option: Option<A>, exception: () -> Throwable): A = option.orElseThrow(exception)
