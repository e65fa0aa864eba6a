package com.welnemex.grip

import bankserver.BankServer

/** The stand-in bank server for a test class, with the app pointed at it through the `grip.apiUrl` setting. */
object StandInBank {
    private var server: BankServer? = null

    fun start() {
        server = BankServer.start().also { System.setProperty("grip.apiUrl", it.baseUrl) }
    }

    fun stop() {
        System.clearProperty("grip.apiUrl")
        server?.stop()
    }
}
