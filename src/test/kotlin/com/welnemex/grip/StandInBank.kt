package com.welnemex.grip

import bankserver.Bank
import bankserver.BankServer
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule

/**
 * The stand-in bank server for a test class, over TLS (the app's HTTP client allows nothing else), with the app
 * pointed at it through the `grip.apiUrl` setting and this JVM's default trust store set to the stand-in's certificate.
 */
object StandInBank {
    private var server: BankServer? = null

    /** The stand-in's state, for a test that checks what an action left there. */
    val bank: Bank get() = server!!.bank

    fun start(seed: String = BankServer.defaultSeed()) {
        System.setProperty("javax.net.ssl.trustStore", BankServer.keystore().path)
        System.setProperty("javax.net.ssl.trustStorePassword", BankServer.KEYSTORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        server = BankServer.start(seed = seed, tls = true).also { System.setProperty("grip.apiUrl", it.baseUrl) }
    }

    fun stop() {
        System.clearProperty("grip.apiUrl")
        server?.stop()
    }

    /** A class rule (`@JvmField @ClassRule` in a companion object) that starts the stand-in with [seed] and stops it after the class. */
    fun rule(seed: String = BankServer.defaultSeed()): TestRule = object : ExternalResource() {
        override fun before() = start(seed)
        override fun after() = stop()
    }
}
