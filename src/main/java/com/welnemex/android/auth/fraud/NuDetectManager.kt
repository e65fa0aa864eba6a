package com.welnemex.android.auth.fraud

import android.app.Activity

/**
 * Fraud detection around the sign-in, enrollment and recovery screens: each flow is started on its
 * screen, the screen's input is watched through the registered listeners, and the payload collected
 * so far goes with the requests that the server checks.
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
