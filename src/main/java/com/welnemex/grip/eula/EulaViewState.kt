package com.welnemex.grip.eula

/**
 * Whether the signed-in user has to accept an updated user agreement before going on.
 */
data class EulaViewState(val showEula: Boolean)
