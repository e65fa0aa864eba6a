package com.welnemex.grip.module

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
}
