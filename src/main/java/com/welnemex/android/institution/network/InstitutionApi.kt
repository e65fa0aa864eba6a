package com.welnemex.android.institution.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InstitutionApi {
    /** Removes an institution the user added, with its accounts; answers 204. */
    @DELETE("/users/{userId}/institutions/{institutionId}")
    fun deleteInstitution(
        @Path("userId") userId: String,
        @Path("institutionId") institutionId: String
    ): Deferred<WelnemexResponse>

    /**
     * Institutions whose names match [search], as a [NetworkInstitutionSearchResponse]; institutions
     * kept for testing are only listed when [includeTestInstitutions] is set.
     */
    @GET("/institutions")
    fun searchInstitutions(
        @Query("search") search: String,
        @Query("includeTestInstitutions") includeTestInstitutions: Boolean,
    ): Deferred<WelnemexResponse>

    /**
     * The institution's branches and ATMs within [radiusInMiles] of a point, as a
     * [NetworkInstitutionLocationsResponse].
     */
    @GET("/institutions/{institutionId}/locations")
    fun getInstitutionLocations(
        @Path("institutionId") institutionId: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radiusInMiles: Double,
    ): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = listOf()
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf()
    }
}
