/*
 * Groups the challenge, relying party, user, key parameters and timeout of a credential.
 */
package com.welnemex.android.fido.model

data class PublicKeyCredential(
    var challenge: String,
    var relyingParty: RelyingPartyEntity,
    var user: UserEntity,
    var pubKeyCredParams: List<PublicKeyCredParam>,
    val timeout: Int
)
