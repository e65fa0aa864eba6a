/*
 * Replaces `viewState` with each list state the use case emits, observed from `init` with the
 * given dispatchers. `onItemClicked` routes an agreement type to one of two destinations through
 * `navigation`. A custom tab opens the privacy policy URL, and the in-app agreement screen gets
 * the type itself. `Factory` builds the view model from the same two dependencies.
 */
package com.welnemex.android.settings.presentation.useragreement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Lists the user's agreements; the EULA and the documents disclosure open in the app, the privacy
 * policy in a browser tab.
 */
class UserAgreementListViewModel(
    useCase: ObserveUserAgreementListViewStateUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(UserAgreementListViewState())
    val navigation = NavigationLiveEvent()

    init {
        // Each emitted state replaces the whole view state; nothing from the previous one is kept.
        useCase.observe().observeWithViewModel(this, dispatchers) { state -> viewState.value = state }
    }

    /**
     * The `when` covers every `UserAgreementType` case, so adding a new type means adding a branch
     * here.
     */
    fun onItemClicked(type: UserAgreementType) {
        when (type) {
            is UserAgreementType.PrivacyPolicy -> navigation.navigate(
                SettingsDestinations.UserAgreementList.toCustomTab,
                CommonDestinations.CustomTab.Args(type.privacyPolicyUrl),
            )
            // `Eula` and `DocumentDisclosure` share one branch; the type itself is passed as the
            // argument, so the agreement screen knows which one to show.
            UserAgreementType.Eula,
            is UserAgreementType.DocumentDisclosure -> navigation.navigate(
                SettingsDestinations.UserAgreementList.toUserAgreement,
                SettingsDestinations.UserAgreement.Args(type),
            )
        }
    }

    class Factory(
        private val useCase: ObserveUserAgreementListViewStateUseCase,
        private val dispatchers: DispatcherProvider,
    ) : ViewModelProvider.Factory {
        /**
         * `create` ignores `modelClass` and `extras` and always builds this view model, which is
         * why the cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            UserAgreementListViewModel(useCase, dispatchers) as T
    }
}
