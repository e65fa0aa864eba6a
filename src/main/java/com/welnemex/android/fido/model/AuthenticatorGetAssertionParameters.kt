package com.welnemex.android.fido.model

//Parameters used in the AuthenticatorGetAssertion command
data class AuthenticatorGetAssertionParameters(val relyingPartyId: String,
                                               val challenge: String,
                                               val credentialId: String)
