package com.welnemex.grip.environment

/**
 * Fixed build settings; ENVIRONMENT is always PRODUCTION here.
 */
object CurrentEnvironment {

    val ENVIRONMENT = Environment.PRODUCTION
    val welnemexOnlineDomain: String = "online.bank.example"

    /**
     * Base URL of the bank API to use instead of the environment's, from the system property
     * grip.apiUrl (for example the local stand-in server's "http://127.0.0.1:8089/"); null when unset.
     */
    val apiUrlOverride: String?
        get() = System.getProperty("grip.apiUrl")
}
