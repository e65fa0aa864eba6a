/*
 * Each plus returns a new child graph that extends the receiver, which stays unchanged, and adds a
 * screen's bindings; the module form may override parent bindings.
 */
package com.welnemex.zelle.ui.di

import org.kodein.di.Kodein

/** The graph extended with a screen's module. */
operator fun Kodein.plus(module: Kodein.Module): Kodein {
    val parent = this
    return Kodein {
        extend(parent)
        import(module, allowOverride = true)
    }
}

operator fun Kodein.plus(module: Kodein.Builder.() -> Unit): Kodein {
    val parent = this
    return Kodein {
        extend(parent)
        module()
    }
}
