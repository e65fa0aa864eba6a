package com.welnemex.grip.module

import android.content.Context
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.utils.ConnectivityMonitor
import com.welnemex.grip.sync.OttoSyncStatusModel
import com.welnemex.grip.util.ReactiveNetworkConnectivityMonitor

@Module
class GripLibMiscModule {

    @Singleton
    @Provides
    fun provideGripBus(): GripBus = GripBus()

    @Provides
    fun provideCurrentTimeProvider(): DateUtil.CurrentTimeProvider = object : DateUtil.CurrentTimeProvider {}

    @Provides
    fun syncStatusModel(accountLocalDataSource: AccountLocalDataSource, scheduler: SchedulerProvider, gripBus: GripBus): SyncStatusModel = OttoSyncStatusModel(accountLocalDataSource, scheduler, gripBus)

    @Provides
    fun connectivityMonitor(context: Context): ConnectivityMonitor = ReactiveNetworkConnectivityMonitor(context)
}
