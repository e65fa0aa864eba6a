/*
 * Dagger module for app-wide services such as an event bus, sync status and timing, connectivity,
 * version lookup, performance monitoring and a tablet flag. Several bindings chain together:
 * provideShouldCollectAnalytics yields the unqualified Boolean that provideFirebasePerformance
 * consumes. That FirebasePerformance then feeds provideSyncTimingCoordinator.
 */
package com.welnemex.grip.module

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.sync.persistence.AppVersionProvider
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.ConnectivityMonitor
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripLibApplication
import com.welnemex.grip.R
import com.welnemex.android.sharedpreferences.VersionModel
import com.welnemex.grip.model.DatabaseUpdatedBusEventModel
import com.welnemex.grip.sync.FirebaseSyncTimingCoordinator
import com.welnemex.grip.sync.OttoSyncStatusModel
import com.welnemex.grip.util.ReactiveNetworkConnectivityMonitor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class GripLibMiscModule {

    /**
     * Scoped, so every consumer in the component, including syncStatusModel and
     * databaseUpdatedBusEventModel, receives the same bus.
     */
    @Singleton
    @Provides
    fun provideGripBus(): GripBus = GripBus()

    /**
     * The object overrides nothing, so all of its behaviour comes from the interface's default
     * members.
     */
    @Provides
    fun provideCurrentTimeProvider(): DateUtil.CurrentTimeProvider = object : DateUtil.CurrentTimeProvider {}

    /**
     * Unscoped: each injection builds a new OttoSyncStatusModel.
     */
    @Provides
    fun syncStatusModel(accountLocalDataSource: AccountLocalDataSource, scheduler: SchedulerProvider, gripBus: GripBus): SyncStatusModel = OttoSyncStatusModel(accountLocalDataSource, scheduler, gripBus)

    @Provides
    fun connectivityMonitor(context: Context): ConnectivityMonitor = ReactiveNetworkConnectivityMonitor(context)

    @Provides
    fun appVersionProvider(versionModel: VersionModel): AppVersionProvider = object : AppVersionProvider {
        // Recomputed from versionModel on each read rather than captured once, so a later change
        // in the model shows up here.
        override val currentAppVersion: Int
            get() = versionModel.currentAppVersion.toInt()
    }

    /**
     * Takes the unqualified Boolean from provideShouldCollectAnalytics. When that flag is false,
     * collection is switched off on the Firebase instance.
     */
    @Singleton
    @Provides
    fun provideFirebasePerformance(shouldCollectAnalytics: Boolean): FirebasePerformance =
        FirebasePerformance.getInstance().apply { isPerformanceCollectionEnabled = shouldCollectAnalytics }

    /**
     * Compares the panes resource with 1: panes = 1 gives false, and panes = 2 gives true. The
     * qualifier keeps this Boolean apart from the unqualified analytics flag.
     */
    @Provides
    @Named("isTablet")
    fun provideIsTablet(context: Context): Boolean = context.resources.getInteger(R.integer.panes) > 1

    /**
     * True only when the app is neither a test run nor a debug build; for example, isDebug = true
     * gives false.
     */
    @Singleton
    @Provides
    fun provideShouldCollectAnalytics(application: GripLibApplication): Boolean =
        !application.isApplicationTestRun && !application.isDebug

    /**
     * Receives the singleton FirebasePerformance whose collection flag provideFirebasePerformance
     * has already set.
     */
    @Singleton
    @Provides
    fun provideSyncTimingCoordinator(application: GripLibApplication, firebasePerformance: FirebasePerformance): SyncTimingCoordinator =
        FirebaseSyncTimingCoordinator(application, firebasePerformance)

    /**
     * Scoped, so one model is built and shared. It is given the same singleton GripBus as the
     * other consumers.
     */
    @Singleton
    @Provides
    fun databaseUpdatedBusEventModel(
        accountLocalDataSource: AccountLocalDataSource,
        depositLocalDataSource: DepositLocalDataSource,
        institutionLocalDataSource: InstitutionLocalDataSource,
        transferLocalDataSource: TransferLocalDataSource,
        transferAccountLocalDataSource: TransferAccountLocalDataSource,
        eulaManager: EulaManager,
        taskManager: TaskManager,
        gripBus: GripBus,
    ): DatabaseUpdatedBusEventModel = DatabaseUpdatedBusEventModel(
        accountLocalDataSource,
        depositLocalDataSource,
        institutionLocalDataSource,
        transferLocalDataSource,
        transferAccountLocalDataSource,
        eulaManager,
        taskManager,
        gripBus,
    )
}
