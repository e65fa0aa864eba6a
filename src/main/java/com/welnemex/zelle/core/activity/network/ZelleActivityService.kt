/*
 * Loads the user's Zelle activity over Retrofit and turns the JSON into Activity models. zelleCall
 * does the request and sorts the response, getActivity maps that onto GetActivityResult, and
 * toActivity converts each array entry, dropping the ones it cannot read.
 */
package com.welnemex.zelle.core.activity.network

import com.welnemex.zelle.core.activity.model.Activity
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.core.common.network.ZelleJson
import com.welnemex.zelle.core.common.network.ZelleResponse
import com.welnemex.zelle.core.common.network.objectOrNull
import com.welnemex.zelle.core.common.network.string
import com.welnemex.zelle.core.common.network.zelleCall
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

class ZelleActivityService(retrofit: Retrofit) {

    internal interface Api {
        @GET("users/{userId}/zelle/activity")
        suspend fun getActivity(@Path("userId") userId: String): Response<ResponseBody>
    }

    private val api = retrofit.create(Api::class.java)

    /**
     * A missing or non-array activities field gives an empty list, and entries that are not
     * objects or fail toActivity are skipped, so Success can hold fewer items than the server
     * sent.
     */
    suspend fun getActivity(userId: String): GetActivityResult =
        when (val response = zelleCall { api.getActivity(userId) }) {
            is ZelleResponse.Ok -> GetActivityResult.Success(
                (response.body["activities"] as? JsonArray).orEmpty().mapNotNull { it.objectOrNull()?.toActivity() },
            )
            // NotFound falls into the else branch and is reported as Error.
            ZelleResponse.Unauthorized -> GetActivityResult.HandledError
            else -> GetActivityResult.Error
        }

    private fun JsonObject.toActivity(): Activity? {
        // Entries without an id, or with an amount that is missing or not a decimal, yield null
        // and are dropped.
        val id = string("id") ?: return null
        // Unknown or missing values fall to defaults: any kind but REQUEST is a payment, any
        // direction but RECEIVED is SENT, any status but COMPLETED is PENDING.
        return Activity(
            id = if (string("kind") == "REQUEST") ActivityId.RequestId(id) else ActivityId.PaymentId(id),
            direction = if (string("direction") == "RECEIVED") Activity.Direction.RECEIVED else Activity.Direction.SENT,
            amount = string("amount")?.toBigDecimalOrNull() ?: return null,
            status = if (string("status") == "COMPLETED") Activity.Status.COMPLETED else Activity.Status.PENDING,
            date = string("date"),
            note = string("note"),
            token = get("token").objectOrNull()?.let(ZelleJson::token),
            name = string("name"),
        )
    }
}
