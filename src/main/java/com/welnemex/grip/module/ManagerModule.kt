/*
 * Binds per-user storage managers for a Dagger graph. Each is built from an Android Context, and
 * every one except appEventManager also takes the unqualified UUID named localUserId. Several
 * methods return an interface while constructing a SharedPreferences-backed class, so consumers
 * depend only on the interface. No method is scoped, so each injection builds a new instance.
 */
package com.welnemex.grip.module

import android.content.Context
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.persistence.SharedPreferencesPaymentsConfigurationLocalDataSource
import com.welnemex.android.sharedpreferences.DeveloperOptionsSharedPreferencesManager
import com.welnemex.android.sharedpreferences.DocumentDisclosureSharedPreferencesManager
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository
import com.welnemex.android.sharedpreferences.VersionModel
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.grip.manager.SharedPreferencesAppEventManager
import java.util.UUID
import dagger.Module
import dagger.Provides

@Module
class ManagerModule {

    /**
     * etagModel below depends on this binding, so every request for the etag repository also
     * builds a new VersionModel.
     */
    @Provides
    fun versionModel(context: Context, localUserId: UUID): VersionModel = VersionModel(context, localUserId)

    /**
     * The only method here that takes another binding from this module (VersionModel), in addition
     * to the Context and the user id.
     */
    @Provides
    fun etagModel(context: Context, localUserId: UUID, versionModel: VersionModel): SharedPreferencesEtagRepository = SharedPreferencesEtagRepository(context, localUserId, versionModel)

    @Provides
    fun provideEulaManager(context: Context, localUserId: UUID): EulaManager = EulaManager(context, localUserId)

    @Provides
    fun provideDeveloperOptionsManager(context: Context, localUserId: UUID): DeveloperOptionsManager = DeveloperOptionsSharedPreferencesManager(context, localUserId)

    @Provides
    fun providePaymentsConfigurationLocalDataSource(context: Context, localUserId: UUID): PaymentsConfigurationLocalDataSource =
        SharedPreferencesPaymentsConfigurationLocalDataSource(context, localUserId)

    /**
     * Takes no user id, unlike every other manager in this module.
     */
    @Provides
    fun appEventManager(context: Context): AppEventManager = SharedPreferencesAppEventManager(context)

    @Provides
    fun documentDisclosureManager(context: Context, localUserId: UUID): DocumentDisclosureManager =
        DocumentDisclosureSharedPreferencesManager(context, localUserId)
}
