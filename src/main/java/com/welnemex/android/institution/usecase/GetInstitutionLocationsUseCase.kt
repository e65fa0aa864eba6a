/*
 * Looks up the primary institution's id, calls the locations endpoint with the caller's point and
 * radius, and maps the branch and ATM lists to domain locations. A thrown exception goes to
 * handleError and a non-200 status to handleResponse, and both return Left(Unit), so callers learn
 * only that it failed.
 */
package com.welnemex.android.institution.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.institution.model.InstitutionLocation
import com.welnemex.android.institution.model.InstitutionLocations
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.network.NetworkInstitutionLocation
import com.welnemex.android.institution.network.NetworkInstitutionLocationsResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Fetches the primary institution's branches and ATMs within a radius of a point. Left when they
 * can't be had, after the shared error handler has seen the answer.
 */
class GetInstitutionLocationsUseCase(
    private val api: InstitutionApi,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val handler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<GetInstitutionLocationsUseCase.Params, Either<Unit, InstitutionLocations>>(dispatchers) {

    /**
     * Passed to the API unchanged, in this order after the institution id.
     */
    data class Params(val latitude: Double, val longitude: Double, val radiusInMiles: Double)

    override suspend fun run(params: Params): Either<Unit, InstitutionLocations> {
        /**
         * This call is outside the try, so a failure here is not turned into Left.
         */
        val institutionId = requirePrimaryInstitutionUseCase.run().id.id
        val response = try {
            api.getInstitutionLocations(institutionId, params.latitude, params.longitude, params.radiusInMiles).await()
        } catch (e: Exception) {
            handler.handleError(e)
            return Unit.left()
        }
        /**
         * Only exactly 200 counts; a 204 or any other 2xx also goes to the handler and yields
         * Left.
         */
        if (response.code != 200) {
            handler.handleResponse(response)
            return Unit.left()
        }
        val body = response.body(NetworkInstitutionLocationsResponse.serializer())
        return InstitutionLocations(body.branches.map { it.toLocation() }, body.atms.map { it.toLocation() }).right()
    }

    /**
     * Branches and ATMs share one network shape and map field for field to InstitutionLocation.
     */
    private fun NetworkInstitutionLocation.toLocation() =
        InstitutionLocation(id, name, latitude, longitude, address, city, state, zip, phone, description, imageId)
}
