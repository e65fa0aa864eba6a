/*
 * Lists the user's Zelle contacts and looks up one contact by token over Retrofit. Both calls go
 * through zelleCall, which sorts the HTTP outcome, and contact JSON is parsed by
 * ZelleJson.contact.
 */
package com.welnemex.zelle.core.contact.network

import com.welnemex.zelle.core.common.network.ZelleJson
import com.welnemex.zelle.core.common.network.ZelleResponse
import com.welnemex.zelle.core.common.network.objectOrNull
import com.welnemex.zelle.core.common.network.zelleCall
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.token.model.Token
import kotlinx.serialization.json.JsonArray
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

class ZelleContactsService(retrofit: Retrofit) {

    internal interface Api {
        @GET("users/{userId}/zelle/contacts")
        suspend fun getContacts(@Path("userId") userId: String): Response<ResponseBody>

        /**
         * The token's type name and value become path segments, so Retrofit URL-encodes the value.
         */
        @GET("users/{userId}/zelle/contacts/{type}/{value}")
        suspend fun getContact(
            @Path("userId") userId: String,
            @Path("type") type: String,
            @Path("value") value: String,
        ): Response<ResponseBody>
    }

    private val api = retrofit.create(Api::class.java)

    /** The user's Zelle recipients, most recently paid first. */
    suspend fun getContacts(userId: String): GetUserContactsResult =
        when (val response = zelleCall { api.getContacts(userId) }) {
            is ZelleResponse.Ok -> GetUserContactsResult.Success(
                (response.body["contacts"] as? JsonArray).orEmpty().mapNotNull { it.objectOrNull()?.let(ZelleJson::contact) },
            )
            // NotFound and Failed both become Error here; entries in the contacts array that are
            // not objects are skipped.
            ZelleResponse.Unauthorized -> GetUserContactsResult.HandledError
            else -> GetUserContactsResult.Error
        }

    /**
     * Unlike the list call, a 404 here is an expected answer and becomes Missing; the when covers
     * every ZelleResponse case, so adding a case would stop this from compiling.
     */
    suspend fun getContact(userId: String, token: Token): GetContactUseCase.Result =
        when (val response = zelleCall { api.getContact(userId, token.type.name, token.value) }) {
            is ZelleResponse.Ok -> GetContactUseCase.Result.Success(ZelleJson.contact(response.body))
            ZelleResponse.NotFound -> GetContactUseCase.Result.Missing
            ZelleResponse.Unauthorized -> GetContactUseCase.Result.HandledError
            ZelleResponse.Failed -> GetContactUseCase.Result.Error
        }
}
