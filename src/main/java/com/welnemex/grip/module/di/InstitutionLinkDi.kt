package com.welnemex.grip.module.di

import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService
import com.welnemex.android.institutionlink.network.KtorInstitutionLinkNetworkService
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkCardsUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient

@Module
class InstitutionLinkDi {

    @Provides
    fun accountNetworkService(
        httpClient: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): InstitutionLinkNetworkService = KtorInstitutionLinkNetworkService(
        client = httpClient,
        errorHandler = defaultApiErrorHandler,
    )

    @Provides
    fun getInstitutionLinkCardsUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        institutionLinkNetworkService: InstitutionLinkNetworkService,
    ): GetInstitutionLinkCardsUseCase = GetInstitutionLinkCardsUseCase(requireCurrentUserUseCase, institutionLinkNetworkService)

    @Provides
    fun getInstitutionLinkUrlForAccountUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        accountNetworkService: InstitutionLinkNetworkService,
    ): GetInstitutionLinkUrlForAccountUseCase = GetInstitutionLinkUrlForAccountUseCase(requireCurrentUserUseCase, accountNetworkService)

    @Provides
    fun getInstitutionLinkUrlUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        accountNetworkService: InstitutionLinkNetworkService,
    ): GetInstitutionLinkUrlUseCase = GetInstitutionLinkUrlUseCase(requireCurrentUserUseCase, accountNetworkService)
}
