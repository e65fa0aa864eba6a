/*
 * Declares how the graph builds the sync layer and the three change processors it drives. The
 * message, alert and user-preference processors each take the current-user use case, a network API
 * and a local data source, and the message and user-preference processors also take the default
 * error handler. syncLayer wraps each processor with the shared DispatcherProvider and gives the
 * list to one SyncLayer, together with the connectivity monitor and the scheduler.
 */
package com.welnemex.grip.module

import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.alert.usecase.AlertsChangeProcessor
import com.welnemex.android.changeprocessor.CoroutineChangeProcessor
import com.welnemex.android.changeprocessor.SyncLayer
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.usecase.MessagesChangeProcessor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor
import com.welnemex.android.utils.ConnectivityMonitor
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SyncLayerModule {

    @Provides
    fun userPreferencesChangeProcessor(requireCurrentUserUseCase: RequireCurrentUserUseCase, userApi: UserApi, userPreferencesLocalDataSource: UserPreferencesLocalDataSource, defaultApiErrorHandler: DefaultApiErrorHandler): UserPreferencesChangeProcessor = UserPreferencesChangeProcessor(requireCurrentUserUseCase, userApi, userPreferencesLocalDataSource, defaultApiErrorHandler)

    /**
     * Unlike the other two processors, the alert processor receives no DefaultApiErrorHandler.
     */
    @Provides
    fun alertChangeProcessor(requireCurrentUserUseCase: RequireCurrentUserUseCase, alertNetworkService: AlertNetworkService, alertLocalDataSource: AlertLocalDataSource): AlertsChangeProcessor = AlertsChangeProcessor(requireCurrentUserUseCase, alertNetworkService, alertLocalDataSource)

    @Provides
    fun messageChangeProcessor(requireCurrentUserUseCase: RequireCurrentUserUseCase, messageApi: MessageApi, messageLocalDataSource: MessageLocalDataSource, defaultApiErrorHandler: DefaultApiErrorHandler): MessagesChangeProcessor = MessagesChangeProcessor(requireCurrentUserUseCase, messageApi, messageLocalDataSource, defaultApiErrorHandler)

    @Singleton
    @Provides
    fun syncLayer(
        connectivityMonitor: ConnectivityMonitor,
        scheduler: SchedulerProvider,
        dispatcher: DispatcherProvider,
        messageChangeProcessor: MessagesChangeProcessor,
        alertChangeProcessor: AlertsChangeProcessor,
        userPreferencesChangeProcessor: UserPreferencesChangeProcessor,
    ): SyncLayer = SyncLayer(
        connectivityMonitor,
        scheduler,
        listOf(
            CoroutineChangeProcessor(messageChangeProcessor, dispatcher),
            CoroutineChangeProcessor(alertChangeProcessor, dispatcher),
            CoroutineChangeProcessor(userPreferencesChangeProcessor, dispatcher),
        ),
    )
}
