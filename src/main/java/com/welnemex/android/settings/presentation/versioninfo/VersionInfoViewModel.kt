/*
 * Backs a version-info settings screen: it lists licences, shows the app version, opens a licence
 * link in a custom tab and hides a developer-options unlock behind repeated taps on the version.
 * All screen state is one VersionInfoViewState in viewState, and each handler replaces it with a
 * copy through update. showToast and navigation carry one-off events. The unlock runs in order:
 * onVersionClicked counts down and opens the dialog, passwordChanged stores the typed text, and
 * submitPassword enables the option or shows a rejection.
 */
package com.welnemex.android.settings.presentation.versioninfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import java.util.Locale

/**
 * A production release or an already enabled developer option stops the tap counter, and
 * appVersion is read only in init.
 */
class VersionInfoViewModel(
    appVersion: AppVersion,
    private val developerOptionsManager: DeveloperOptionsManager,
    private val isProductionRelease: Boolean,
) : ViewModel() {

    val viewState: NonNullMutableLiveData<VersionInfoViewState>
    val showToast = SingleLiveEvent<StringProvider>()
    val navigation = NavigationLiveEvent()

    class Factory(
        private val appVersion: AppVersion,
        private val developerOptionsManager: DeveloperOptionsManager,
        private val isProductionRelease: Boolean,
    ) {
        fun create(): ViewModelProvider.Factory {
            return viewModelFactory {
                VersionInfoViewModel(
                    appVersion,
                    developerOptionsManager,
                    isProductionRelease,
                )
            }
        }
    }

    init {
        // The version reads as name then code, so name 2.3 and code 41 give "2.3 (41)". The
        // starting count of 5 matches the value dismissDialog restores.
        viewState = NonNullMutableLiveData(
            VersionInfoViewState(
                licenses = LicenseUtil.LICENSES,
                version = "${appVersion.name} (${appVersion.code})".asStringProvider(),
                showDialog = false,
                numberOfClicksRemaining = 5,
                currentPassword = null,
                passwordResult = null,
            )
        )
    }

    fun onLicenseClicked(license: LicenseUtil.License) {
        navigation.navigate(
            SettingsDestinations.VersionInfoList.toCustomTab,
            CommonDestinations.CustomTab.Args(license.urlPath),
        )
    }

    fun onVersionClicked() {
        if (isProductionRelease) {
            return
        }

        if (developerOptionsManager.developerOptionsEnabled) {
            return
        }

        // Each tap counts down; the password dialog opens when the count reaches zero.
        viewState.update { state ->
            val numberOfClicksRemaining = state.numberOfClicksRemaining - 1
            if (numberOfClicksRemaining == 0) {
                state.copy(
                    showDialog = true,
                    numberOfClicksRemaining = numberOfClicksRemaining,
                )
            } else {
                // From 5, the third and fourth taps leave 2 and 1 and raise a toast, while the
                // first two are silent. Calls after the dialog opens push the count below zero,
                // which lands in the silent branch.
                when (numberOfClicksRemaining) {
                    1,
                    2,
                    -> {
                        val message =
                            StringProvider.stringProviderForQuantityResource(
                                R.plurals.number_of_presses_for_dev_mode_message,
                                numberOfClicksRemaining,
                                numberOfClicksRemaining,
                            )
                        showToast.value = message
                        state.copy(
                            numberOfClicksRemaining = numberOfClicksRemaining,
                        )
                    }

                    else -> state.copy(
                        numberOfClicksRemaining = numberOfClicksRemaining,
                    )
                }
            }
        }
    }

    fun dialogCancelled() {
        viewState.update { state ->
            state.dismissDialog()
        }
    }

    fun passwordChanged(password: String) {
        viewState.update { state ->
            state.copy(currentPassword = password)
        }
    }

    fun submitPassword() {
        // This is an exact match against a fixed literal, and a null current password never
        // matches.
        if (viewState.value.currentPassword == "dev-options-password") {
            // Storing the flag makes later onVersionClicked calls return at the second check.
            developerOptionsManager.developerOptionsEnabled = true
            viewState.update { state ->
                state.dismissDialog()
            }
            showToast.value = StringProvider.stringProviderForResource(R.string.developer_options_enabled)
        } else {
            // On a miss the typed text is cleared but the dialog stays open with its spent
            // counter, so the user can retry at once.
            viewState.update { state ->
                state.copy(
                    currentPassword = null,
                    passwordResult = if (state.currentPassword?.lowercase(Locale.getDefault()) == "magic word") {
                        // state is the value before the update, so this check sees the text just
                        // submitted, lower-cased in the default locale, and picks a different
                        // reply for one fixed phrase.
                        StringProvider.stringProviderForResource(R.string.clever_but_not_quite)
                    } else {
                        StringProvider.stringProviderForResource(R.string.nope)
                    },
                )
            }
        }
    }

    /**
     * Cancelling and a correct password both use this reset, and it leaves the licences and
     * version as they are.
     */
    private fun VersionInfoViewState.dismissDialog(): VersionInfoViewState {
        return copy(
            showDialog = false,
            numberOfClicksRemaining = 5,
            currentPassword = null,
            passwordResult = null,
        )
    }
}
