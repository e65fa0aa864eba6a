package com.welnemex.grip.signout

/**
 * The error thrown when sign-out is asked for while no local user is active.
 */
fun noActiveLocalUser(): IllegalStateException = IllegalStateException("No active local user")
