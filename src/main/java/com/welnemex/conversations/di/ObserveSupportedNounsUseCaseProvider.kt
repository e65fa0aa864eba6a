/*
 * Builds an ObserveSupportedNounsUseCase by resolving the untagged NounConfigurationStorage from
 * the direct Kodein container. The container is reached by casting the binding context to
 * DKodeinAware, which throws if the context is not of that type.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.usecase.ObserveSupportedNounsUseCase

import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ObserveSupportedNounsUseCaseProvider: Function1<NoArgBindingKodein<*>, ObserveSupportedNounsUseCase> {
    override fun invoke(binding: NoArgBindingKodein<*>): ObserveSupportedNounsUseCase {
        return ObserveSupportedNounsUseCase(
            (binding as DKodeinAware).dkodein.Instance(
                TT(NounConfigurationStorageType()),
                null
            )
        )
    }
}
