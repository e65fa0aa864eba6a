package com.welnemex.android.fido.model

//The user account a credential is made for
data class UserEntity(val id: String,
                      val name: String,
                      val displayName: String)
