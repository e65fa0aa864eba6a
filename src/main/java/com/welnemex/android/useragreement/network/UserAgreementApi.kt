/*
 * Declares the Retrofit endpoint that records a user's acceptance of a EULA, plus the conversion
 * hooks the network layer reads from its companion. The call posts to a path built from both IDs
 * with an empty body by default. It returns a Deferred, so the caller awaits it from a coroutine.
 */
package com.welnemex.android.useragreement.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.RequestUtil
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface UserAgreementApi {

    @POST("/users/{userId}/eulas/{eulaId}")
    fun updateEulaAcceptance(@Path("userId") userId: String,
                             @Path("eulaId") eulaId: String,
                             @Body emptyBody: RequestBody = RequestUtil.EMPTY_BODY): Deferred<WelnemexResponse>

    /**
     * Both lists are empty, so this API adds no custom JSON conversions.
     */
    companion object : NetworkConversionProvider {

        // region JsonNodeSerializers
        override val serializers: List<JsonNodeSerializer<*>> =
                listOf<JsonNodeSerializer<*>>()
        // endregion

        // region JsonNodeDeserializers
        override val deserializers: List<JsonNodeDeserializer<*>> =
                listOf<JsonNodeDeserializer<*>>()
        // endregion
    }
}
