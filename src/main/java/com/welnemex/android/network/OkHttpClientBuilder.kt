/*
 * Applies the app's OkHttp settings to a builder: timeouts, optional certificate pins for two
 * wildcard domains, protocols, the cookie jar, interceptors and a TLS 1.2 socket factory built on
 * the platform's default trust managers. A GeneralSecurityException in the trust-manager or TLS
 * steps is passed to Logs.reportException instead of propagating. Call it before build(), since it
 * only sets fields on the builder.
 */
package com.welnemex.android.network

import com.welnemex.android.utils.Logs
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor

fun OkHttpClient.Builder.setupConfig(
    httpAuthenticator: HttpAuthenticator,
    cookieJar: CookieJar,
    pinCertificates: Boolean,
    verboseHttpLogger: Boolean
) {
    val protocols = listOf(Protocol.SPDY_3, Protocol.HTTP_1_1, Protocol.HTTP_2)
    // When pinCertificates is false the builder stays empty, and an empty CertificatePinner
    // enforces no pins. When it is true, a matching host must present a key that matches one of
    // CertUtil.ALL_VALID_PINS.
    val pinner = CertificatePinner.Builder().apply {
        if (pinCertificates) {
            add("*.welnemex.com", *CertUtil.ALL_VALID_PINS)
            add("*.welnemex-internal.com", *CertUtil.ALL_VALID_PINS)
        }
    }.build()

    // Use the platform's default trust managers
    val trustManagers = try {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted CA certificates.
        tmf.init(null as KeyStore?)
        tmf.trustManagers
    } catch (e: GeneralSecurityException) {
        Logs.reportException(e)
        arrayOf<TrustManager>()
    }

    connectTimeout(15, TimeUnit.SECONDS)
    readTimeout(90, TimeUnit.SECONDS)
    writeTimeout(5, TimeUnit.MINUTES)
    certificatePinner(pinner)
    protocols(protocols)
    cookieJar(cookieJar)

    // Application interceptors run in the order they were added, so the authenticator's
    // interceptors change each request before the logger records it.
    for (interceptor in httpAuthenticator.interceptors) {
        addInterceptor(interceptor)
    }
    // BODY logs full request and response bodies. HEADERS logs only the request and status lines
    // and the headers.
    addInterceptor(HttpLoggingInterceptor(HttpLogger(verboseHttpLogger)).setLevel(if (verboseHttpLogger) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.HEADERS))

    // Restrict connections to TLS 1.2
    try {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, trustManagers, null)
        val sslSocketFactory = sslContext.socketFactory
        // OkHttp needs the X509TrustManager that matches the socket factory, so the first manager
        // from the platform factory is cast to that type.
        sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
        connectionSpecs(listOf(ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(
            TlsVersion.TLS_1_2).build()))
    } catch (e: GeneralSecurityException) {
        Logs.reportException(e)
    }
}
