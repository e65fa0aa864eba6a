/*
 * Body of the username rules call, read when the call answers 200.
 */
package com.welnemex.android.signin.network

data class UsernameRulesResponse(val rules: List<String>)
