/*
 * Registers five untagged use-case bindings on a Kodein builder, each as a Provider. Every
 * retrieval therefore builds a fresh use case and resolves its dependencies again. Two of the
 * factories are GetConversationItemsUseCaseProvider and ObserveSupportedNounsUseCaseProvider. The
 * dependencies they look up must be bound in the same container before the first retrieval.
 */
package com.welnemex.conversations.di

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider

internal object UseCaseModuleBindings: Function1<Kodein.Builder, Unit> {
    override fun invoke(receiver: Kodein.Builder) {
        with(receiver) {
            val binder = Bind(TT(UseCaseBindType1()), null, null)
            // Each retrieval runs all fifteen lookups in GetConversationItemsUseCaseProvider
            // again, because the binding is a Provider and not a Singleton.
            binder with Provider(contextType, TT(GetConversationItemsUseCaseType()), GetConversationItemsUseCaseProvider)
            val binder1 = Bind(TT(UseCaseBindType2()), null, null)
            binder1 with Provider(contextType, TT(UseCaseProviderType2()), UseCaseProvider2)
            val binder2 = Bind(TT(UseCaseBindType3()), null, null)
            binder2 with Provider(contextType, TT(UseCaseProviderType3()), UseCaseProvider3)
            val binder3 = Bind(TT(UseCaseBindType4()), null, null)
            binder3 with Provider(contextType, TT(UseCaseProviderType4()), UseCaseProvider4)
            val binder4 = Bind(TT(UseCaseBindType5()), null, null)
            binder4 with Provider(contextType, TT(ObserveSupportedNounsUseCaseType()), ObserveSupportedNounsUseCaseProvider)
        }
    }
}
