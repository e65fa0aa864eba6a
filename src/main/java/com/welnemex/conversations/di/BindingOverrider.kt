package com.welnemex.conversations.di

import org.kodein.di.Kodein

/**
 * Lets the host app replace bindings of a conversations screen's graph; it runs last while the
 * graph is built.
 */
interface BindingOverrider {
    fun overrideBindings(builder: Kodein.MainBuilder)
}
