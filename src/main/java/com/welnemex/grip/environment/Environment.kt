/*
 * Enumerates the two deployment environments; CurrentEnvironment fixes ENVIRONMENT to PRODUCTION.
 */
package com.welnemex.grip.environment

enum class Environment {
    UAT,
    PRODUCTION
}
