package com.welnemex.android.auth.fraud

import android.app.Activity

/**
 * The fraud detection SDK as the sign-in, enrollment and recovery screens use it: each flow is
 * started on its own page, the activity's input is watched while it is in front, and the collected
 * payload goes with the flow's requests.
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
