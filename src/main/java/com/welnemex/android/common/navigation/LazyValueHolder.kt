package com.welnemex.android.common.navigation

import kotlin.reflect.KProperty

/**
 * A property delegate that computes its value on first read and keeps it.
 */
class LazyValueHolder<T>(initializer: () -> T) {

    val value: T by lazy(initializer)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
