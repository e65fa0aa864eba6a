/*
 * Keeps five boolean developer options in preferences, each read and written directly through a
 * property. Two of them can also be observed as coroutine flows. Every key gets the same prefix
 * from key(), and every entry defaults to false.
 */
package com.welnemex.android.sharedpreferences

import android.content.Context
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import java.util.UUID

/** The developer options of one local user; every option is off until it is turned on. */
class DeveloperOptionsSharedPreferencesManager(
    context: Context,
    localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId), DeveloperOptionsManager {

    /**
     * The key becomes "developerOptions.developerOptionsEnabled" through key(), with false as the
     * default.
     */
    private val developerOptionsEnabledEntry = createEntry(key("developerOptionsEnabled"), false)
    private val achBatchListEnabledEntry = createEntry(key("achBatchListEnabled"), false)
    private val addYourFiToAddAccountEntry = createEntry(key("addYourFiToAddAccount"), false)
    private val welnemexBizUserManagementEntry = createEntry(key("welnemexBizUserManagement"), false)
    private val addInstitutionFlowEntry = createEntry(key("addInstitutionFlow"), false)

    /**
     * The entry's Rx stream becomes a Flowable keeping only the latest value, so a slow collector
     * sees the newest setting, then a Flow.
     */
    override fun observeDeveloperOptionsEnabled(): Flow<Boolean> =
        developerOptionsEnabledEntry.observe().toFlowable(BackpressureStrategy.LATEST).asFlow()

    /**
     * Built the same way, for the add institution flow option.
     */
    override fun observeAddInstitutionFlowEnabled(): Flow<Boolean> =
        addInstitutionFlowEntry.observe().toFlowable(BackpressureStrategy.LATEST).asFlow()

    /**
     * Reads and writes go straight to the entry, with no caching here.
     */
    override var developerOptionsEnabled: Boolean
        get() = developerOptionsEnabledEntry.get()
        set(value) = developerOptionsEnabledEntry.set(value)

    override var achBatchListEnabled: Boolean
        get() = achBatchListEnabledEntry.get()
        set(value) = achBatchListEnabledEntry.set(value)

    override var addYourFiToAddAccount: Boolean
        get() = addYourFiToAddAccountEntry.get()
        set(value) = addYourFiToAddAccountEntry.set(value)

    override var welnemexBizUserManagement: Boolean
        get() = welnemexBizUserManagementEntry.get()
        set(value) = welnemexBizUserManagementEntry.set(value)

    override var addInstitutionFlow: Boolean
        get() = addInstitutionFlowEntry.get()
        set(value) = addInstitutionFlowEntry.set(value)

    /**
     * For example, key("achBatchListEnabled") gives "developerOptions.achBatchListEnabled".
     */
    private fun key(subKey: String) = "developerOptions.$subKey"
}
