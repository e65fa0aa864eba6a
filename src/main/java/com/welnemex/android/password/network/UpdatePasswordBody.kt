package com.welnemex.android.password.network

/** Replaces [oldPassword] with [newPassword]. */
data class UpdatePasswordBody(val newPassword: String, val oldPassword: String)
