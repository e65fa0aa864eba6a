/*
 * Tells Dagger how to build the factories of the alerts screen and its configure alert dialog. The
 * first factory receives every use case the screen's view model needs, plus dispatchers and the
 * application. The dialog's factory is built on top of the screen's factory.
 */
package com.welnemex.grip.alert

import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.alert.usecase.CreateAccountAlertUseCase
import com.welnemex.android.alert.usecase.DeleteAccountAlertUseCase
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.alert.usecase.UpdateAccountAlertUseCase
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.GripApplication
import dagger.Module
import dagger.Provides

@Module
class AlertsConfigurationModule {

    /**
     * Carries no scope annotation, so each request for this factory builds a new one from the
     * bound use cases. GripApplication is passed where the factory asks for an Application.
     */
    @Provides
    fun alertsConfigurationViewModelFactory(
        observeAccountUseCase: ObserveAccountUseCase,
        getCurrentUserUseCase: GetCurrentUserUseCase,
        getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase,
        createAccountAlertUseCase: CreateAccountAlertUseCase,
        updateAccountAlertUseCase: UpdateAccountAlertUseCase,
        deleteAccountAlertUseCase: DeleteAccountAlertUseCase,
        dispatchersProvider: DispatcherProvider,
        application: GripApplication,
    ) = AlertsConfigurationViewModel.Factory(
        observeAccountUseCase,
        getCurrentUserUseCase,
        getAllAlertsForAccountUseCase,
        createAccountAlertUseCase,
        updateAccountAlertUseCase,
        deleteAccountAlertUseCase,
        dispatchersProvider,
        application,
    )

    /**
     * The dialog's factory wraps the screen's factory, so both draw their view model from the same
     * source.
     */
    @Provides
    fun configureAlertViewModelFactory(alertsConfigurationViewModelFactory: AlertsConfigurationViewModel.Factory) =
        ConfigureAlertViewModel.Factory(alertsConfigurationViewModelFactory)
}
