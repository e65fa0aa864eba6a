package com.welnemex.grip

import bankserver.Bank
import bankserver.BankServer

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
}
