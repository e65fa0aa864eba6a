/*
 * Holds an institution's display strings, sign-in hint, EULA confirmation label, link text and
 * URL, and maps key, with no logic.
 */
package com.welnemex.android.common.ui.welnemex.theme

class WelnemexMobileInstitutionStrings(
    val appName: String,
    val institutionName: String,
    val usernameInputFieldHint: String,
    val eulaConfirmationLabel: String,
    val eulaConfirmationLinkText: String,
    val eulaConfirmationUrl: String,
    val googleMapsApiKey: String,
)
