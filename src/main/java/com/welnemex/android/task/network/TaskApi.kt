/*
 * Declares the Retrofit call that polls a server task for its events, and the JSON converters that
 * read the reply. getTaskEvents fetches one user's task from a given version on and returns the
 * raw response. The companion's deserializers then turn that response into typed values.
 * TaskEventsResponseDeserializer reads the envelope, TaskEventDeserializer reads each event, and
 * the rest read the nested types that events carry.
 */
package com.welnemex.android.task.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.transaction.network.TransactionEnrichmentDeserializer
import com.welnemex.android.transfer.legacy.network.TransferDeserializer
import com.welnemex.android.transfer.legacy.network.TransferFrequencyDeserializer
import com.welnemex.android.transfer.legacy.network.TransferIdDeserializer
import com.welnemex.android.transferaccount.network.TransferAccountDeserializer
import com.welnemex.android.transferaccount.network.TransferAccountIdDeserializer
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The events of a server task, polled from [version] on. */
interface TaskApi {
    /**
     * The caller sends the version from the previous TaskEventsResponse, so each poll returns only
     * events after it. The result is a Deferred that is awaited in a coroutine.
     */
    @GET("/users/{userId}/tasks/{taskId}")
    fun getTaskEvents(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Query("version") version: Int,
    ): Deferred<WelnemexResponse>

    /**
     * The companion object itself is the NetworkConversionProvider, so this API's converters can
     * be handed over through the interface type.
     */
    companion object : NetworkConversionProvider {
        // The call is a GET with no request body, so nothing needs serializing.
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        // Besides the task types, this lists converters for transfers, transfer accounts,
        // frequencies, ids, created accounts and transaction enrichments, which events embed.
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            AccountsCreatedDeserializer(),
            TaskEventDeserializer(),
            TaskEventsResponseDeserializer(),
            TransactionEnrichmentDeserializer(),
            TransferAccountDeserializer(),
            TransferAccountIdDeserializer(),
            TransferDeserializer(),
            TransferFrequencyDeserializer(),
            TransferIdDeserializer(),
        )
    }
}
