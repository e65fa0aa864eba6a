/*
 * Gets a link's single sign-on address for the signed-in user. Every overload ends in run(Args),
 * which resolves the current user and calls the network service with the link id, query parameters
 * and optional institution id. The shorter overloads pass an empty map and a null institution id,
 * so their request carries no query parameters at all.
 */
package com.welnemex.android.institutionlink.usecase

import arrow.core.Either
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.model.InstitutionLinkUrlError
import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Fetches the single sign-on address an institution link opens, for the signed-in user.
 */
class GetInstitutionLinkUrlUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val institutionLinkNetworkService: InstitutionLinkNetworkService,
) {

    /**
     * Holds only the link's id, so a request can be built without the full link.
     */
    data class Args(
        val linkId: InstitutionLinkId,
        val queryParameters: Map<String, String>,
        val institutionId: InstitutionId?,
    )

    /**
     * Only link.id is taken from the link; its other fields play no part in the request.
     */
    fun createArgs(
        link: InstitutionLink,
        queryParameters: Map<String, String>,
        institutionId: InstitutionId?,
    ) = Args(link.id, queryParameters, institutionId)

    suspend fun run(args: Args): Either<InstitutionLinkUrlError, String> =
        institutionLinkNetworkService.getUrl(
            UserId(requireCurrentUserUseCase.run().welnemexId),
            args.linkId,
            args.queryParameters,
            args.institutionId,
        )

    /**
     * Same as run(Args) with no extra parameters and no institution.
     */
    suspend fun run(link: InstitutionLink): Either<InstitutionLinkUrlError, String> =
        run(createArgs(link, emptyMap(), null))

    /**
     * For callers that hold only an id; same request as run(link) for a link with that id.
     */
    suspend fun run(linkId: InstitutionLinkId): Either<InstitutionLinkUrlError, String> =
        run(Args(linkId, emptyMap(), null))

    /**
     * Operator form of run(link), for call-style use.
     */
    suspend operator fun invoke(link: InstitutionLink): Either<InstitutionLinkUrlError, String> = run(link)

    /**
     * Same as run(linkId).
     */
    suspend operator fun invoke(linkId: InstitutionLinkId): Either<InstitutionLinkUrlError, String> =
        run(Args(linkId, emptyMap(), null))
}
