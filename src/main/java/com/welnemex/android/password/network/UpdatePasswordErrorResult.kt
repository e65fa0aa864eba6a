package com.welnemex.android.password.network

/** The body of a 400 to a password change: whether the old password was wrong, and the rules the new one breaks. */
data class UpdatePasswordErrorResult(val oldPasswordInvalid: Boolean, val violatedRules: List<String>?)
