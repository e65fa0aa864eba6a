package com.welnemex.grip.password

/**
 * Immutable state of the sync credentials dialog; updates are made through [copy].
 */
data class SyncCredentialsViewState(
    val username: String,
    val showDialog: Boolean,
    val showProgress: Boolean,
    val showSuccess: Boolean,
    val showError: Boolean,
    val password: String?
) {

  /**
   * Recomputed on every copy; null or whitespace-only disables submit.
   */
  val submitEnabled = !password.isNullOrBlank()
}
