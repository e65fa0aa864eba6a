package com.welnemex.android.fido.model

//A credential the server accepts for an authentication challenge
data class AllowCredential(val type: String,
                           val id: String)
