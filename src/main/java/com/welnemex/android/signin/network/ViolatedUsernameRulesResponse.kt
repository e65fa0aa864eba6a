/*
 * Body of a 400 from a username check, where a null list is read as empty.
 */
package com.welnemex.android.signin.network

data class ViolatedUsernameRulesResponse(val violatedRules: List<String>?)
