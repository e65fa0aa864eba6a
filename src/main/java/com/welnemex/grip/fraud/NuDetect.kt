/*
 * Configures the shared NuDetect SDK instance with a random session ID, the build-level website ID
 * and the API base URL when constructed, then starts fraud-detection flows on demand. Each public
 * flow entry point passes a placement name and page number to initializeFlow, which sets both on
 * the SDK before initializing it with the application. getPayload returns the SDK's payload, and
 * the listener methods attach every listener type to an activity and later detach them.
 */
package com.welnemex.grip.fraud

import android.app.Activity

import com.welnemex.android.auth.fraud.NuDetectManager
import com.welnemex.grip.BuildLevelInstitution
import com.welnemex.grip.GripApplication
import com.nds.nudetect.NuDetectListener
import com.nds.nudetect.NuDetectSDK

import java.util.EnumSet
import java.util.UUID

class NuDetect(private val application: GripApplication) : NuDetectManager {

    companion object {

        private const val BASE_URL = "https://api-jha.nd.nudatasecurity.com"

        private const val NAME_SIGN_IN_FLOW = "Login"
        private const val NAME_USER_ENROLLMENT_FLOW = "CreateAccount"
        /**
         * Both account recovery flows share this placement name, so only their page numbers tell
         * them apart.
         */
        private const val NAME_ACCOUNT_RECOVERY_FLOW = "AccountRecovery"

        private const val PAGE_ENROLLMENT_LOOKUP = 1
        private const val PAGE_CREDENTIAL_ENTRY = 1
        private const val PAGE_RECOVERY_LOOKUP_BY_USERNAME = 4
        private const val PAGE_RECOVERY_LOOKUP_BY_SSN = 1
    }

    private val websiteID: String

    private val nuDetectSdk = NuDetectSDK.getInstance()
    private val nuDetectListener = NuDetectListener()

    init {
        // A null client ID falls back to an empty string.
        websiteID = BuildLevelInstitution.nuDetectClientId ?: ""
        // Each construction gives the SDK a fresh random session ID.
        nuDetectSdk.setSessionID(UUID.randomUUID().toString())
        nuDetectSdk.setWebsiteID(websiteID)
        nuDetectSdk.setAPIBaseUrl(BASE_URL)
    }

    override fun initializeSignInFlow() {
        initializeFlow(NAME_SIGN_IN_FLOW, PAGE_CREDENTIAL_ENTRY)
    }

    override fun initializeUserEnrollmentFlow() {
        initializeFlow(NAME_USER_ENROLLMENT_FLOW, PAGE_ENROLLMENT_LOOKUP)
    }

    override fun initializeAccountRecoveryByUsernameFlow() {
        initializeFlow(NAME_ACCOUNT_RECOVERY_FLOW, PAGE_RECOVERY_LOOKUP_BY_USERNAME)
    }

    override fun initializeAccountRecoveryBySsnFlow() {
        initializeFlow(NAME_ACCOUNT_RECOVERY_FLOW, PAGE_RECOVERY_LOOKUP_BY_SSN)
    }

    private fun initializeFlow(placementString: String, page: Int) {
        nuDetectSdk.setPlacementString(placementString)
        nuDetectSdk.setPlacementPage(page)
        nuDetectSdk.initialize(application, null)
    }

    override fun getPayload(): String {
        return nuDetectSdk.createPayload()
    }

    override fun registerListeners(activity: Activity) {
        // EnumSet.allOf registers every ListenerType the SDK defines, not a chosen subset.
        nuDetectListener.register(activity, EnumSet.allOf(
            NuDetectListener.ListenerType::class.java
        ))
    }

    override fun unregisterListeners() {
        nuDetectListener.unregister()
    }
}
