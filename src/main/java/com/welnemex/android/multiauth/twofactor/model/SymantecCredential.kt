/*
 * One Symantec credential in an enrollment, known only by its id.
 */
package com.welnemex.android.multiauth.twofactor.model

data class SymantecCredential(val credentialId: SymantecCredentialId)
