// Stand-in for the NuData NuDetect SDK (com.nds.nudetect, proprietary, not served by Maven Central):
// only the members the app calls. It keeps the session, website, placement and the events that
// NuDetectListener counted, and createPayload() writes them as the JSON the app sends on.
package com.nds.nudetect

import android.app.Application
import org.json.JSONObject

class NuDetectSDK private constructor() {

    private var sessionId: String? = null
    private var websiteId: String? = null
    private var apiBaseUrl: String? = null
    private var placement: String? = null
    private var placementPage = 0
    private var initializedAt = 0L

    internal var touchEvents = 0
    internal var keyEvents = 0
    internal var focusChanges = 0

    fun setSessionID(id: String) { sessionId = id }

    fun setWebsiteID(id: String) { websiteId = id }

    fun setAPIBaseUrl(url: String) { apiBaseUrl = url }

    fun setPlacementString(placement: String) { this.placement = placement }

    fun setPlacementPage(page: Int) { placementPage = page }

    /** Starts a placement: the events counted so far belong to the previous one. */
    fun initialize(application: Application, extras: Map<String, String>?) {
        initializedAt = System.currentTimeMillis()
        touchEvents = 0
        keyEvents = 0
        focusChanges = 0
    }

    fun createPayload(): String = JSONObject()
        .put("sid", sessionId)
        .put("wid", websiteId)
        .put("url", apiBaseUrl)
        .put("plc", placement)
        .put("pg", placementPage)
        .put("elapsed", if (initializedAt == 0L) 0 else System.currentTimeMillis() - initializedAt)
        .put("touches", touchEvents)
        .put("keys", keyEvents)
        .put("focus", focusChanges)
        .toString()

    companion object {
        private val instance = NuDetectSDK()

        @JvmStatic
        fun getInstance(): NuDetectSDK = instance
    }
}
