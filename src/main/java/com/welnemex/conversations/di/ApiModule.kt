/*
 * Wires the conversation HTTP APIs into Kodein dependency injection. Four Retrofit services each
 * get their own named submodule, and every one is built from the same Gson, conversations base
 * URL, OkHttp client and "io" coroutine context. Environment, OkHttpClient and the "io"
 * CoroutineContext are not bound here, so the container that imports this module must supply them.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.AgentsApi
import com.welnemex.conversations.attachment.network.AttachmentApi
import com.welnemex.conversations.common.network.WelnemexCallAdapterFactory
import com.welnemex.conversations.common.network.WelnemexConverterFactory
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.restfulBaseEndpoint
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ReadMarker
import com.welnemex.conversations.conversation.network.ConsumerConversationDetails
import com.welnemex.conversations.conversation.network.ConsumerConversationDetailsDeserializer
import com.welnemex.conversations.conversation.network.ConversationsApi
import com.welnemex.conversations.conversation.network.NetworkReadMarker
import com.welnemex.conversations.institution.network.InstitutionDetailsApi
import com.welnemex.conversations.noun.network.NetworkNoun
import com.welnemex.conversations.noun.network.NounDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Kodein rejects two imported modules with the same name, so each provideApi call passes a
 * distinct name.
 */
fun apiModule() = Kodein.Module("ConversationsAPI") {
   import(provideApi<ConversationsApi>("ConversationsAPIService"))
   import(provideApi<AgentsApi>("ConversationsAgentsAPIService"))
   import(provideApi<InstitutionDetailsApi>("ConversationsInstitutionDetailsAPIService"))
   import(provideApi<AttachmentApi>("ConversationsAttachmentAPIService"))

   // Provider, not singleton, so each injection gets a new Gson. A conversation's details are read
   // through their deserializer, which reads its nouns and read marker through theirs.
   bind<Gson>() with provider {
      GsonBuilder()
            .registerTypeAdapter(ConsumerConversationDetails::class.java, ConsumerConversationDetailsDeserializer())
            .registerTypeAdapter(NetworkNoun::class.java, NounDeserializer())
            .registerTypeAdapter(ReadMarker::class.java, JsonDeserializer<ReadMarker> { json, _, context ->
               context.deserialize<NetworkReadMarker>(json, NetworkReadMarker::class.java).run {
                  // The JSON is first read as a NetworkReadMarker by the default rules, then
                  // mapped to the domain type; the timestamp is in epoch milliseconds, so 1500
                  // becomes one and a half seconds after the epoch.
                  ReadMarker(ConversationId(conversationId), UserId(userId.id), Instant.ofEpochMilli(timestamp))
               }
            })
            .create()
   }

   // The endpoint is joined by plain string concatenation, so it needs a trailing slash. An
   // unparsable result makes toHttpUrlOrNull return null, and the !! then throws when this binding
   // is resolved.
   bind<HttpUrl>("conversations") with provider {
      "${instance<Environment>().restfulBaseEndpoint}a/conversations/api/".toHttpUrlOrNull()!!
   }
}

// Retrofit
inline fun <reified ApiService : Any> provideApi(name: String) = Kodein.Module(name) {
   // Each injection builds a new Retrofit instance and service, which also fetches a new Gson
   // through its provider.
   bind<ApiService>() with provider {
      // Retrofit tries call adapter factories in the order they were added, so the Welnemex
      // factory sees each return type before the RxJava2 factory.
      val builder = Retrofit.Builder()
            .baseUrl(instance<HttpUrl>("conversations"))
            .client(instance<OkHttpClient>())
            .addConverterFactory(WelnemexConverterFactory.create(instance<Gson>()))
            .addCallAdapterFactory(WelnemexCallAdapterFactory.create(instance<CoroutineContext>("io")))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      // The reified type parameter supplies the class at runtime, and Retrofit requires that it be
      // an interface.
      builder.build().create(ApiService::class.java)
   }
}
