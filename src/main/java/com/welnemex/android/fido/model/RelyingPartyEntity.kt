package com.welnemex.android.fido.model

//The relying party (the bank's FIDO server) a credential is made for
data class RelyingPartyEntity(val id: String,
                              val name: String)
