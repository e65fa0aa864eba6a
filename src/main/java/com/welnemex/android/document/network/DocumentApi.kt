/*
 * Retrofit interface for the documents endpoints. Each endpoint is keyed by the user id in its
 * path and returns a Deferred WelnemexResponse, which callers await and decode themselves. The
 * companion supplies custom JSON deserializers for the two settings responses and no custom
 * serializers, for whatever network setup consumes NetworkConversionProvider.
 */
package com.welnemex.android.document.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Electronic documents settings of the institution and the user, and the institution's documents
 * disclosure with the user's acceptance of it.
 */
interface DocumentApi {

    @GET("/users/{userId}/documents/institution-settings")
    fun getInstitutionDocumentSettings(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @GET("/users/{userId}/documents/settings")
    fun getDocumentSettings(@Path("userId") userId: String): Deferred<WelnemexResponse>

    /**
     * Replaces the stored settings with the body, which carries either per-account settings or one
     * setting for all accounts.
     */
    @PUT("/users/{userId}/documents/settings")
    fun updateDocumentSettings(
        @Path("userId") userId: String,
        @Body settings: NetworkDocumentsSettingsData,
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/documents/disclosure")
    fun getDocumentDisclosure(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @GET("/users/{userId}/documents/disclosure/acceptance")
    fun getDocumentDisclosureAcceptance(@Path("userId") userId: String): Deferred<WelnemexResponse>

    /**
     * Only the disclosure id is sent; the body carries no acceptance time.
     */
    @PUT("/users/{userId}/documents/disclosure/acceptance")
    fun acceptDocumentDisclosure(
        @Path("userId") userId: String,
        @Body acceptance: NetworkDocumentDisclosureAcceptanceBody,
    ): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        // A response type that needs custom parsing must be registered here; these two handle the
        // institution settings and user settings shapes.
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            InstitutionDocumentsSettingsDeserializer(),
            DocumentsSettingsDeserializer(),
        )
    }
}
