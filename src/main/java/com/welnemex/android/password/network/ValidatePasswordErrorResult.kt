package com.welnemex.android.password.network

/** The body of a 400 to a password check: the rules the password breaks. */
data class ValidatePasswordErrorResult(val violatedRules: List<String>)
