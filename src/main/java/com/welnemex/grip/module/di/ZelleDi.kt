/*
 * Supplies the Zelle feature's Dagger bindings, adapting the host app's storage, user, account,
 * institution and sync classes to what the Zelle UI consumes. A singleton EnrollmentStatusStorage
 * is provided first and injected back into the fragment factory provider, so the app and the Zelle
 * screens share one instance. Both that storage and the RegD storage are keyed by the named
 * localUserId. Token handling, user id, user name, accounts and sync are bridged through small
 * wrapper classes built inside the factory's dependency block.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider
import com.welnemex.grip.zelle.SharedPreferenceEnrollmentStatusStorage
import com.welnemex.grip.zelle.SharedPreferenceRegDStorage
import com.welnemex.grip.zelle.ZelleSyncUtil
import com.welnemex.grip.zelle.persistence.WelnemexInstitutionDataSource
import com.welnemex.grip.zelle.persistence.SqliteAccountDataSource
import com.welnemex.grip.zelle.persistence.SqliteUserIdStorage
import com.welnemex.grip.zelle.persistence.SqliteUserNameStorage
import com.welnemex.zelle.core.common.network.retrofit
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import com.welnemex.zelle.ui.di.ZelleDependencies
import com.welnemex.zelle.ui.di.zelleFragmentFactory

import dagger.Module
import dagger.Provides

import java.util.UUID

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * Both providers are singletons, so each binding is created once per component that installs this
 * module.
 */
@Module
class ZelleDi {

    /**
     * The UUID is read once, at first injection; the singleton keeps that id for the rest of the
     * component's lifetime.
     */
    @Provides
    @Singleton
    fun enrollmentStatusStorage(
        application: GripApplication,
        @Named("localUserId") localUserId: UUID,
    ): EnrollmentStatusStorage =
        SharedPreferenceEnrollmentStatusStorage(application, localUserId)

    /**
     * Takes the singleton storage from the provider above rather than building its own, so
     * enrollment state written here is visible anywhere else EnrollmentStatusStorage is injected.
     */
    @Provides
    @Singleton
    fun provideZelleFragmentFactory(
        application: GripApplication,
        okHttpClient: OkHttpClient,
        @Named("baseUrl") baseUrl: String,
        dispatcherProvider: DispatcherProvider,
        tokenLocalDataSource: TokenLocalDataSource,
        userLocalDataSource: UserLocalDataSource,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        accountLocalDataSource: AccountLocalDataSource,
        accountEntitlementsLocalDataSource: AccountEntitlementsLocalDataSource,
        accountUtil: AccountUtil,
        institutionLocalDataSource: InstitutionLocalDataSource,
        balanceSettingsDataProvider: InstitutionBalanceSettingsDataProvider,
        timeProvider: DateUtil.CurrentTimeProvider,
        @Named("localUserId") localUserId: UUID,
        syncUtil: SyncUtil,
        enrollmentStatusStorage: EnrollmentStatusStorage,
    ) = zelleFragmentFactory(application) {
        // Each time this block runs, it builds a new retrofit client and new wrapper objects,
        // while injected values such as okHttpClient and enrollmentStatusStorage stay the same
        // shared instances; the retrofit client reuses the app's OkHttpClient and base URL.
        ZelleDependencies(
            dispatcherProvider = dispatcherProvider,
            client = retrofit(
                baseUrl = baseUrl,
                okHttpClient = okHttpClient,
                dispatcherProvider = dispatcherProvider,
            ),
            timeProvider = timeProvider,
            enrollmentStatusStorage = enrollmentStatusStorage,
            regDStorage = SharedPreferenceRegDStorage(application, localUserId),
            // Stores the JWT from the response's Authorization header; reports whether one was present
            tokenSaver = { timeStamp, token ->
                val theToken = token.headers["Authorization"]
                if (null != theToken) {
                    // The JWT is stored together with the caller's timestamp as its last-seen
                    // time. When the header is absent, nothing is written, the stored token is
                    // left as it was, and the lambda returns false.
                    tokenLocalDataSource.updateJwt(
                        jwt = theToken,
                        lastSeenAtMs = timeStamp,
                    )
                }
                null != theToken
            },
            userIdStorage = SqliteUserIdStorage(requireCurrentUserUseCase),
            accountDataSource = SqliteAccountDataSource(
                accountLocalDataSource = accountLocalDataSource,
                accountEntitlementsLocalDataSource = accountEntitlementsLocalDataSource,
                accountUtil = accountUtil,
                institutionLocalDataSource = institutionLocalDataSource,
                balanceSettingsDataProvider = balanceSettingsDataProvider,
            ),
            institutionDataSource = WelnemexInstitutionDataSource(
                institutionName = "Northwind Bank",
            ),
            userNameStorage = SqliteUserNameStorage(userLocalDataSource),
            syncUtil = ZelleSyncUtil(syncUtil),
        )
    }
}
