/*
 * Glide module that routes image requests through one OkHttp client with a disk cache, logging and
 * two interceptors, then registers loaders for plain, force-load and standard Glide URLs.
 * registerComponents builds the client first and hands it to the registry helper, so all three
 * model types share its cache and connection pool.
 */
package com.welnemex.conversations.common

import android.content.Context

import com.welnemex.conversations.common.network.ConditionalHttpLoggingInterceptor
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.module.LibraryGlideModule

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response

class OkHttpLibraryGlideModule : LibraryGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

        // 1024 * 1024 * 10 is 10,485,760 bytes of response cache, kept in the app cache directory.
        val cacheSize: Long = 1024 * 1024 * 10 // 10MB
        val cacheDirectory = context.applicationContext.cacheDir
        val cache = Cache(cacheDirectory, cacheSize)
        val networkProtocols = listOf(Protocol.SPDY_3, Protocol.HTTP_1_1, Protocol.HTTP_2)
        // Logging and the offline step are network interceptors, so OkHttp skips them for
        // responses served straight from the cache. The force-load marker is an application
        // interceptor, so it sees every call once, cached or not.
        val okClient = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.MINUTES)
                .pingInterval(5, TimeUnit.SECONDS)
                .protocols(networkProtocols)
                .cache(cache)
                .addNetworkInterceptor(loggingInterceptor())
                .addNetworkInterceptor(Interceptor(offlineCacheInterceptor()))
                .addInterceptor(Interceptor(markSuccessfulForceLoadsInterceptor()))
                .build()
        addCustomUrlsToRegistry(okClient, registry)
    }

    private fun loggingInterceptor(): Interceptor =
        ConditionalHttpLoggingInterceptor().apply {
            level = ConditionalHttpLoggingInterceptor.Level.BASIC
        }

    private fun offlineCacheInterceptor(): (Interceptor.Chain) -> Response =
        { chain -> chain.offlineResponse() }

    private fun markSuccessfulForceLoadsInterceptor(): (Interceptor.Chain) -> Response =
        { chain -> chain.markSuccessfulForceLoads() }

    private fun addCustomUrlsToRegistry(client: OkHttpClient , registry: Registry) {
        // replace drops every earlier GlideUrl-to-InputStream loader, while prepend puts the two
        // subtype loaders ahead of any already registered for those types.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
        registry.prepend(ForceLoadGlideUrl::class.java, InputStream::class.java, superFactory(OkHttpUrlLoader.Factory(client), ForceLoadGlideUrl::class.java))
        registry.prepend(StandardGlideUrl::class.java, InputStream::class.java, superFactory(OkHttpUrlLoader.Factory(client), StandardGlideUrl::class.java))
    }

    private fun <T> superFactory(factory: ModelLoaderFactory<in T, InputStream>, clazz: Class<T>): ModelLoaderFactory<T, InputStream> {
        // The cast is unchecked; it holds because a factory that accepts T or a supertype of T
        // also accepts T.
        @Suppress("UNCHECKED_CAST")
        return factory as ModelLoaderFactory<T, InputStream>
    }

}
