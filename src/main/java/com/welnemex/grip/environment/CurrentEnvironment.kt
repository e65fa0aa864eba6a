package com.welnemex.grip.environment

/**
 * Fixed build settings; ENVIRONMENT is always PRODUCTION here.
 */
object CurrentEnvironment {

    val ENVIRONMENT = Environment.PRODUCTION
    val welnemexOnlineDomain: String = "online.bank.example"
}
