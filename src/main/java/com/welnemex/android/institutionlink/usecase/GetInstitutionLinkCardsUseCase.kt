/*
 * Lists the cards a link can open for the signed-in user. It resolves the current user, wraps its
 * welnemexId as a UserId, and passes the link id to the network service; errors come back
 * unchanged as InstitutionLinkUrlError.
 */
package com.welnemex.android.institutionlink.usecase

import arrow.core.Either
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.model.InstitutionLinkUrlError
import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Lists the cards a link such as credit card features can open.
 */
class GetInstitutionLinkCardsUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val institutionLinkNetworkService: InstitutionLinkNetworkService,
) {
    /**
     * The current user is looked up on every call rather than cached.
     */
    suspend operator fun invoke(link: InstitutionLink): Either<InstitutionLinkUrlError, List<InstitutionLinkCard>> =
        institutionLinkNetworkService.getCards(UserId(requireCurrentUserUseCase.run().welnemexId), link.id)
}
