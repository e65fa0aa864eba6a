package com.welnemex.shared

/**
 * A registered device as shown to the user: a title and the kind of icon it gets.
 */
data class DeviceInfo(
    val title: String,
    val icon: IconType,
) {
    enum class IconType { DESKTOP, TABLET, PHONE, UNKNOWN }

    companion object {
        private val MOBILE_OSES = listOf("android", "ios", "ipados")

        /**
         * Builds the title and icon from what the API reports. Web sign-ins (a browser is given)
         * read "Browser on OS" with a desktop icon; apps read "Brand Model" with a phone or, for
         * tablets and iPads, a tablet icon.
         */
        fun fromApiData(
            brand: String?,
            model: String?,
            os: String?,
            osVersion: String?,
            browser: String?,
            browserVersion: String?,
        ): DeviceInfo {
            val osText = listOfNotNull(os, osVersion).joinToString(" ").ifBlank { null }
            if (browser != null) {
                val browserText = listOfNotNull(browser, browserVersion).joinToString(" ")
                return DeviceInfo(
                    title = listOfNotNull(browserText, osText).joinToString(" on "),
                    icon = IconType.DESKTOP,
                )
            }
            val deviceText = listOfNotNull(brand, model).joinToString(" ").ifBlank { null }
            val isTablet = listOfNotNull(model, os).any {
                it.contains("ipad", ignoreCase = true) || it.contains("tablet", ignoreCase = true)
            }
            val icon = when {
                isTablet -> IconType.TABLET
                os != null && MOBILE_OSES.any { os.equals(it, ignoreCase = true) } -> IconType.PHONE
                deviceText != null -> IconType.PHONE
                else -> IconType.UNKNOWN
            }
            return DeviceInfo(title = deviceText ?: osText ?: "Unknown device", icon = icon)
        }
    }
}
