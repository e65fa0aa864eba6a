/*
 * Declares four Dagger providers for the institution-link graph. One builds an
 * InstitutionLinkNetworkService from an HttpClient and a DefaultApiErrorHandler. Three build use
 * cases that each take that service together with RequireCurrentUserUseCase, so Dagger resolves
 * the service binding whenever one of them is requested.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkCardsUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

/**
 * Bindings for institution links: the network service that resolves their addresses and the use
 * cases built on it.
 */
@Module
class InstitutionLinkDi {
    /**
     * Dagger keys this binding by its inferred return type, InstitutionLinkNetworkService, not by
     * the function name; the function name only sets the name of
     * InstitutionLinkDi_AccountNetworkServiceFactory.
     */
    @Provides
    fun accountNetworkService(
        httpClient: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ) = InstitutionLinkNetworkService(httpClient, defaultApiErrorHandler)

    /**
     * Kotlin infers each bound type from the constructor expression, and a constructor call never
     * yields null, so Dagger's null check on these results cannot trip.
     */
    @Provides
    fun getInstitutionLinkUrlUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        institutionLinkNetworkService: InstitutionLinkNetworkService,
    ) = GetInstitutionLinkUrlUseCase(requireCurrentUserUseCase, institutionLinkNetworkService)

    @Provides
    fun getInstitutionLinkUrlForAccountUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        institutionLinkNetworkService: InstitutionLinkNetworkService,
    ) = GetInstitutionLinkUrlForAccountUseCase(requireCurrentUserUseCase, institutionLinkNetworkService)

    @Provides
    fun getInstitutionLinkCardsUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        institutionLinkNetworkService: InstitutionLinkNetworkService,
    ) = GetInstitutionLinkCardsUseCase(requireCurrentUserUseCase, institutionLinkNetworkService)
}
