/*
 * Adds reified shortcuts over body, plus variants that return decoding failures as Either.Left
 * instead of throwing.
 */
@file:JvmName("WelnemexResponseKt")

package com.welnemex.android.network

import arrow.core.Either
import kotlinx.serialization.DeserializationStrategy

/**
 * Uses the deprecated Class-based body with T's erased class, so type arguments of T are lost.
 */
inline fun <reified T> WelnemexResponse.body(): T = body(T::class.java)

inline fun <reified T> WelnemexResponse.bodyOrFailure(): Either<Throwable, T> =
    Either.catch {
        body<T>()
    }

/**
 * An exception thrown while decoding is returned as Left instead of propagating.
 */
inline fun <T> WelnemexResponse.bodyOrFailure(deserializer: DeserializationStrategy<T>): Either<Throwable, T> =
    Either.catch {
        body<T>(deserializer)
    }
