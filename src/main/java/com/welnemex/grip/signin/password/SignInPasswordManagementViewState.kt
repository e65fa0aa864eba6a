/*
 * Exposes the password state that the password screen renders.
 */
package com.welnemex.grip.signin.password

import com.welnemex.grip.password.PasswordManagementViewState

interface SignInPasswordManagementViewState {
    val passwordManagementState: PasswordManagementViewState
}
