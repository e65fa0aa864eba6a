/*
 * Entered credentials; submitting needs a non-blank username, while a password of only spaces
 * counts.
 */
package com.welnemex.android.institution.presentation

data class AddInstitutionCredentialsViewState(
    val username: String = "",
    val password: String = "",
) {
    val canSubmit: Boolean
        get() = username.isNotBlank() && password.isNotEmpty()
}
