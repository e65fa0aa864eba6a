/*
 * Registers three UI bindings on a Kodein builder. Two are Providers, which build a new instance
 * on every retrieval, and one is a Singleton, which is created once within scope. Every bind is
 * untagged and uses the default override setting, and each binding is tied to the builder's
 * contextType.
 */
package com.welnemex.conversations.di

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

internal object UiModuleBindings: Function1<Kodein.Builder, Unit> {
    override fun invoke(receiver: Kodein.Builder) {
        with(receiver) {
            val bindType1 = Bind(TT(UiModuleBindType1()), null, null)
            bindType1 with Provider(contextType, TT(UiModuleProviderType1()), UiModuleProvider1)
            val bindType2 = Bind(TT(UiModuleBindType2()), null, null)
            bindType2 with Provider(contextType, TT(UiModuleProviderType2()), UiModuleProvider2)
            val bindType3 = Bind(TT(UiModuleBindType3()), null, null)
            // The true argument synchronizes singleton creation, so concurrent first requests
            // produce a single instance. The null argument selects the default reference maker.
            bindType3 with Singleton(scope, contextType, TT(UiModuleSingletonType1()), null, true, UiModuleSingleton1)
        }
    }
}
