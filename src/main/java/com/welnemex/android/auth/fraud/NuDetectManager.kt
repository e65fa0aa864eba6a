package com.welnemex.android.auth.fraud

import android.app.Activity

/**
 * Fraud detection of the sign-in, enrollment and recovery flows: each flow is started by name, the
 * activity's input is watched while registered, and the payload goes with the request it guards.
 */
interface NuDetectManager {
    fun initializeSignInFlow()
    fun initializeUserEnrollmentFlow()
    fun initializeAccountRecoveryByUsernameFlow()
    fun initializeAccountRecoveryBySsnFlow()
    fun getPayload(): String
    fun registerListeners(activity: Activity)
    fun unregisterListeners()
}
