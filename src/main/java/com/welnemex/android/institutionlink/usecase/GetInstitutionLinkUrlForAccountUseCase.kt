/*
 * Offers two ways to get a single sign-on address for the signed-in user, each resolving the
 * current user anew on every call. run targets the per-account endpoint path. invoke uses the
 * user-level address endpoint and names the card through a query parameter. Both return the
 * network service's Either unchanged.
 */
package com.welnemex.android.institutionlink.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.model.InstitutionLinkUrlError
import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Fetches the single sign-on address of a link that opens on one account or one card.
 */
class GetInstitutionLinkUrlForAccountUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val institutionLinkNetworkService: InstitutionLinkNetworkService,
) {

    /**
     * The account id goes into the request path; no query parameters are sent.
     */
    suspend fun run(accountId: AccountId, link: InstitutionLink): Either<InstitutionLinkUrlError, String> =
        institutionLinkNetworkService.getUrlForAccount(
            UserId(requireCurrentUserUseCase.run().welnemexId),
            accountId,
            link.id,
        )

    /**
     * The card's id is the only extra parameter; its name is not sent.
     */
    suspend operator fun invoke(link: InstitutionLink, card: InstitutionLinkCard): Either<InstitutionLinkUrlError, String> =
        institutionLinkNetworkService.getUrlForCard(
            UserId(requireCurrentUserUseCase.run().welnemexId),
            card,
            link.id,
        )
}
