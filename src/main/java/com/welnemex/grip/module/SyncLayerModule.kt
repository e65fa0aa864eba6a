package com.welnemex.grip.module

import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.alert.usecase.AlertsChangeProcessor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor
import dagger.Module
import dagger.Provides

@Module
class SyncLayerModule {

    @Provides
    fun userPreferencesChangeProcessor(requireCurrentUserUseCase: RequireCurrentUserUseCase, userApi: UserApi, userPreferencesLocalDataSource: UserPreferencesLocalDataSource, defaultApiErrorHandler: DefaultApiErrorHandler): UserPreferencesChangeProcessor = UserPreferencesChangeProcessor(requireCurrentUserUseCase, userApi, userPreferencesLocalDataSource, defaultApiErrorHandler)

    @Provides
    fun alertChangeProcessor(requireCurrentUserUseCase: RequireCurrentUserUseCase, alertNetworkService: AlertNetworkService, alertLocalDataSource: AlertLocalDataSource): AlertsChangeProcessor = AlertsChangeProcessor(requireCurrentUserUseCase, alertNetworkService, alertLocalDataSource)
}
