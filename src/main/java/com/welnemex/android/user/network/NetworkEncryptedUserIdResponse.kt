package com.welnemex.android.user.network

/** The user id in the encrypted form the public profile photo address uses. */
data class NetworkEncryptedUserIdResponse(val encryptedUserId: String)
