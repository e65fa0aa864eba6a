/*
 * Builds an OkHttp client configuration with TLS 1.2, optional certificate pinning, fixed timeouts
 * and a chain of application interceptors. The interceptor order matters: error handling is added
 * first, then authentication, time-based passcode, logging and download progress. An optional
 * Stetho interceptor is attached at the network level. The caller gets the builder back, so it can
 * still adjust it before building.
 */
package com.welnemex.conversations.common.network

import arrow.core.toOption
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.conversations.attachment.network.DownloadProgressInterceptor
import com.welnemex.conversations.attachment.network.DownloadProgressPublisher
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.google.gson.Gson
import io.reactivex.Scheduler
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.TlsVersion

fun okHttpClientBuilder(
	conversationsApiErrorHandler: ConversationsApiErrorHandler,
	gson: Gson,
	tokenStorage: TokenStorage,
	timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator,
	downloadProgressPublisher: DownloadProgressPublisher,
	logger: Logger,
	verboseHttpLogs: Boolean,
	pinCertificates: Boolean,
	uiScheduler: Scheduler,
	dateTimeFactory: DateTimeFactory,
	stethoInterceptor: Interceptor? = null
): OkHttpClient.Builder {
	val builder = OkHttpClient.Builder()

	val specs = listOf(Protocol.SPDY_3, Protocol.HTTP_1_1, Protocol.HTTP_2)

	// If any security step throws, the error is logged and the builder keeps OkHttp's default
	// socket factory and connection specs.
	try {
		val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
		// A null KeyStore makes the factory use the platform's default trust store.
		trustManagerFactory.init(null as KeyStore?)

		val trustManagers = trustManagerFactory.trustManagers
		val sslContext = SSLContext.getInstance("TLSv1.2")
		sslContext.init(null, trustManagers, null)
		val sslSocketFactory = TlsSocketFactory(sslContext.socketFactory)

		// The first trust manager is assumed to be an X509TrustManager; the cast fails otherwise.
		builder
			.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
			.connectionSpecs(
				listOf(
					ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
						.tlsVersions(TlsVersion.TLS_1_2)
						.build()
				)
			)
	} catch (e: GeneralSecurityException) {
		logger.logError(e)
	}

	val certificatePinnerBuilder = CertificatePinner.Builder()
	// When pinning is off, an empty pinner is installed, so no pins are checked.
	if (pinCertificates) {
		certificatePinnerBuilder
			.add("*.conversations.example", *CertUtil.ALL_VALID_PINS)
			.add("*.conversations-internal.example", *CertUtil.ALL_VALID_PINS)
	}

	// Application interceptors run in the order added, so the error interceptor is outermost and
	// sees responses after the auth and passcode interceptors have handled them.
	val okHttpClientBuilder = builder
		.connectTimeout(15, TimeUnit.SECONDS)
		.readTimeout(90, TimeUnit.SECONDS)
		.writeTimeout(5, TimeUnit.MINUTES)
		.certificatePinner(certificatePinnerBuilder.build())
		.protocols(specs)
		.addInterceptor(
			ConversationApiErrorInterceptor(
				conversationsApiErrorHandler,
				gson,
				logger,
				uiScheduler
			)
		)
		.addInterceptor(AuthenticationInterceptor(tokenStorage, dateTimeFactory))
		.addInterceptor(TimeBasedPasscodeInterceptor(tokenStorage, timeBasedPasscodeGenerator))

	// Multipart bodies are left out of the logs
	val httpLoggingInterceptor = ConditionalHttpLoggingInterceptor(
		ConditionalHttpLoggingInterceptor.Logger { logger.log(it) }
	) {
		// Returns true (log) when there is no body or no content type; a type such as
		// multipart/form-data has type "multipart" and returns false.
		val contentType = it.body?.contentType()
		contentType.toOption()
			.fold(
				{ true },
				{ !it.type.contains("multipart") }
			)
	}

	// BODY logs headers and bodies; BASIC logs only request and response lines.
	httpLoggingInterceptor.level = if (verboseHttpLogs) ConditionalHttpLoggingInterceptor.Level.BODY else ConditionalHttpLoggingInterceptor.Level.BASIC

	okHttpClientBuilder
		.addInterceptor(httpLoggingInterceptor)
		.addInterceptor(DownloadProgressInterceptor(downloadProgressPublisher))

	// Added as a network interceptor only when one is supplied.
	stethoInterceptor?.let {
		okHttpClientBuilder.addNetworkInterceptor(it)
	}

	// OkHttp sends pings on HTTP/2 and web socket connections every five seconds.
	okHttpClientBuilder.pingInterval(5, TimeUnit.SECONDS)

	return okHttpClientBuilder
}
