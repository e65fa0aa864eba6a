/*
 * Toolbar states; SEARCH hides the controller's header and footer rows.
 */
package com.welnemex.android.settings.presentation.account

enum class InstitutionSettingsToolbarMode { NORMAL, SEARCH }
