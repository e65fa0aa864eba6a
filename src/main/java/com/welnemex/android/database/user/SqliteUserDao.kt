/*
 * Keeps one current-user row in a SQLite table and mirrors some fields into the userManager under
 * localUserId. Every read queries the whole table and throws if more than one row comes back.
 * Every table write except the "updated since" timestamps goes through updateUserValues, which
 * checks the incoming welnemex id against the stored one before calling
 * updateOrInsertByWelnemexId. Single-field updates first need an existing row to get its id, while
 * updateUser can create the first row. The companion maps convert stored integers to enum values
 * when reading and back when writing.
 */
package com.welnemex.android.database.user

import android.database.Cursor
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getOptionLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.database.user.UserTable.Companion.WELNEMEX_ID
import com.welnemex.android.database.user.UserTable.Companion.BUSINESS_NAME
import com.welnemex.android.database.user.UserTable.Companion.CITY
import com.welnemex.android.database.user.UserTable.Companion.EMAIL
import com.welnemex.android.database.user.UserTable.Companion.FIRST_NAME
import com.welnemex.android.database.user.UserTable.Companion.LAST_NAME
import com.welnemex.android.database.user.UserTable.Companion.MIDDLE_NAME
import com.welnemex.android.database.user.UserTable.Companion.ORGANIZATION_ID
import com.welnemex.android.database.user.UserTable.Companion.PASSCODE
import com.welnemex.android.database.user.UserTable.Companion.PAYMENTS_UPDATED_SINCE
import com.welnemex.android.database.user.UserTable.Companion.PHONE_NUMBER
import com.welnemex.android.database.user.UserTable.Companion.PREFERRED_NAME
import com.welnemex.android.database.user.UserTable.Companion.STATE
import com.welnemex.android.database.user.UserTable.Companion.STREET_ADDRESS
import com.welnemex.android.database.user.UserTable.Companion.STREET_ADDRESS_2
import com.welnemex.android.database.user.UserTable.Companion.STREET_ADDRESS_3
import com.welnemex.android.database.user.UserTable.Companion.STREET_ADDRESS_4
import com.welnemex.android.database.user.UserTable.Companion.TRANSACTIONS_UPDATED_SINCE
import com.welnemex.android.database.user.UserTable.Companion.USERNAME
import com.welnemex.android.database.user.UserTable.Companion.USER_ADDED_DATE_TIME
import com.welnemex.android.database.user.UserTable.Companion.USER_ORGANIZATION_ADMIN_LEVEL
import com.welnemex.android.database.user.UserTable.Companion.USER_ORGANIZATION_STATUS
import com.welnemex.android.database.user.UserTable.Companion.USER_TYPE
import com.welnemex.android.database.user.UserTable.Companion.USER_VERIFIED
import com.welnemex.android.database.user.UserTable.Companion.ZIP
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.Organization
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable
import java.util.UUID
import javax.inject.Singleton

@Singleton
class SqliteUserDao(
    private val userManager: UserManager,
    private val localUserId: UUID,
    private val databaseManager: AndroidDatabaseManager,
    private val userTable: UserTable
) : UserDao {

    /**
     * Looked up from databaseManager on each access rather than held in a field.
     */
    private val database: AndroidDatabase get() = databaseManager.database

    override fun readCurrentUser(): Option<UserVo> {
        var user: UserVo? = null
        // No selection, so every row is returned. With zero rows moveToFirst is false, user stays
        // null and the result is None.
        database.query(userTable.name, userTable.columns, null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // count is the cursor's total row count, not the position, so a two-row table
                    // throws on the first pass; with one row the loop runs once.
                    if (cursor.count > 1) {
                        error("Cannot convert multiple rows to single item.")
                    }
                    user = toUser(cursor)
                } while (cursor.moveToNext())
            }
        }
        return Option.fromNullable(user)
    }

    override fun readTransactionsUpdatedSince(): Long? {
        var transactionsUpdatedSince: Long? = null
        database.query(userTable.name, arrayOf(TRANSACTIONS_UPDATED_SINCE), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.count > 1) {
                        error("Cannot convert multiple rows to single item.")
                    }
                    // A stored NULL comes back as None, which orNull turns into a null result, the
                    // same as an empty table.
                    transactionsUpdatedSince = cursor.getOptionLong(TRANSACTIONS_UPDATED_SINCE).orNull()
                } while (cursor.moveToNext())
            }
        }
        return transactionsUpdatedSince
    }

    override fun readPaymentsUpdatedSince(): Long? {
        var paymentsUpdatedSince: Long? = null
        // Same single-row pattern as readTransactionsUpdatedSince, but for the payments column.
        database.query(userTable.name, arrayOf(PAYMENTS_UPDATED_SINCE), null, null, null, null, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.count > 1) {
                        error("Cannot convert multiple rows to single item.")
                    }
                    paymentsUpdatedSince = cursor.getOptionLong(PAYMENTS_UPDATED_SINCE).orNull()
                } while (cursor.moveToNext())
            }
        }
        return paymentsUpdatedSince
    }

    /**
     * Turns the Option from readCurrentUser into a value, throwing IllegalStateException when the
     * table is empty.
     */
    private fun requireCurrentUser(): UserVo {
        return when (val currentUser = readCurrentUser()) {
            is None -> error("A current user doesn't exist but is required")
            is Some -> currentUser.value
        }
    }

    override fun observeRequiredCurrentUser(): Flowable<UserVo> {
        // Each read runs requireCurrentUser, so a read while the table is empty throws instead of
        // producing a value.
        return userTable.observingRead {
            requireCurrentUser()
        }
    }

    /**
     * Gives None for an empty table, which lets updateUserValues skip its id check.
     */
    private fun readCurrentUserWelnemexId(): Option<String> {
        return when (val currentUser = readCurrentUser()) {
            None -> None
            is Some -> Some(currentUser.value.welnemexId)
        }
    }

    override fun requireCurrentUserWelnemexId(): String {
        return requireCurrentUser().welnemexId
    }

    override fun updateUser(user: UserVo) {
        // toValues includes WELNEMEX_ID, so an inserted first row gets its id from the user
        // itself.
        updateUserValues(user.welnemexId, toValues(user))
        // The userManager copy is only written after the table write succeeds. A welnemex id mismatch
        // throws first and leaves both untouched.
        userManager.populateUserDetails(localUserId, user)
    }

    override fun setUserProfilePhotoLastUpdated(currentTimeMillis: Long) {
        // Written only to userManager; no table column is touched.
        userManager.setUserProfilePhotoLastUpdated(localUserId, currentTimeMillis)
    }

    override fun updateUserPasscode(passcode: String) {
        // These single-field updates target the current user's welnemex id, so they throw when no
        // user row exists yet.
        updateUserValues(requireCurrentUserWelnemexId(), DatabaseColumnContentValues().also { it.put(PASSCODE, passcode) })
    }

    override fun updateUserAddress(address: Address) {
        updateUserValues(requireCurrentUserWelnemexId(), DatabaseColumnContentValues().also {
            it.put(STREET_ADDRESS, address.streetAddress)
            it.put(STREET_ADDRESS_2, address.streetAddress2)
            it.put(STREET_ADDRESS_3, address.streetAddress3)
            it.put(STREET_ADDRESS_4, address.streetAddress4)
            it.put(CITY, address.city)
            it.put(STATE, address.state)
            it.put(ZIP, address.zip)
        })
    }

    override fun updateUserEmail(email: String) {
        // Unlike toValues, this writes the given email as is.
        updateUserValues(requireCurrentUserWelnemexId(), DatabaseColumnContentValues().also { it.put(EMAIL, email) })
    }

    override fun updateUserPhoneNumber(phoneNumber: String) {
        updateUserValues(requireCurrentUserWelnemexId(), DatabaseColumnContentValues().also { it.put(PHONE_NUMBER, phoneNumber) })
    }

    /**
     * A different welnemex id is rejected only when a current user exists. With an empty table any id
     * passes, which lets updateUser insert the first row. For example, with a stored id "a",
     * writing "b" throws, but writing "a" updates.
     */
    private fun updateUserValues(userWelnemexId: String, values: DatabaseColumnContentValues) {
        val currentUserWelnemexId = readCurrentUserWelnemexId().orNull()
        if (currentUserWelnemexId != null && currentUserWelnemexId != userWelnemexId) {
            error("User with welnemex id $userWelnemexId does not match current user $currentUserWelnemexId")
        }
        database.updateOrInsertByWelnemexId(
            tableName = userTable.name,
            values = values,
            welnemexId = userWelnemexId,
            welnemexIdColumnName = WELNEMEX_ID.columnName
        )
    }

    override fun updateTransactionsUpdatedSince(lastUpdated: Long) {
        updateUpdatedSinceValue(lastUpdated, TRANSACTIONS_UPDATED_SINCE)
    }

    override fun updatePaymentsUpdatedSince(lastUpdated: Long) {
        updateUpdatedSinceValue(lastUpdated, PAYMENTS_UPDATED_SINCE)
    }

    /**
     * Stored values only move forward. For example, with a stored 100, a lastUpdated of 50 leaves
     * 100 and 150 replaces it. NULL is always replaced. The CAST makes the comparison numeric. No
     * welnemex id filter is applied, so every row in the table is considered.
     */
    private fun updateUpdatedSinceValue(lastUpdated: Long, column: DatabaseColumn) {
        val values = DatabaseColumnContentValues()
        values.put(column, lastUpdated)
        // Updates without a welnemex id filter.
        database.update(
            tableName = userTable.name,
            values = values,
            whereClause = "$column IS NULL OR CAST($column AS INTEGER) < ?",
            whereArgs = arrayOf(lastUpdated.toString())
        )
    }

    override fun setUserEncryptedId(encryptedId: EncryptedUserId) {
        // Written only to userManager; no table column is touched.
        userManager.setUserEncryptedId(localUserId, encryptedId)
    }

    override fun updateUserPreferredName(preferredName: String?) {
        // A null preferredName clears the column and reaches userManager as None. The table is
        // written first, so a failed id check leaves userManager unchanged.
        updateUserValues(requireCurrentUserWelnemexId(), DatabaseColumnContentValues().also { it.put(PREFERRED_NAME, preferredName) })
        userManager.setUserPreferredName(localUserId, Option.fromNullable(preferredName))
    }

    /**
     * PASSCODE is never put here, so updateUser does not write the passcode column; it changes
     * only through updateUserPasscode.
     */
    private fun toValues(user: UserVo): DatabaseColumnContentValues {
        val values = DatabaseColumnContentValues()

        values.put(WELNEMEX_ID, user.welnemexId)
        values.put(FIRST_NAME, user.firstName)
        values.put(MIDDLE_NAME, user.middleName)
        values.put(LAST_NAME, user.lastName)
        values.put(PREFERRED_NAME, user.preferredName)
        values.put(PHONE_NUMBER, user.phoneNumber)
        values.put(BUSINESS_NAME, user.businessName)
        values.put(USERNAME, user.username)
        values.put(USER_VERIFIED, user.userVerified)

        // Converted through the companion map to its integer key, so BUSINESS is stored as 1 and
        // INDIVIDUAL as 0.
        values.put(USER_TYPE, userTypeMapping.toDatabase(user.userType))

        values.put(USER_ADDED_DATE_TIME, user.userAddedDateTime)

        // A null address writes no address columns at all, so stored address columns are not
        // overwritten with nulls.
        val address = user.address
        if (address != null) {
            values.put(STREET_ADDRESS, address.streetAddress)
            values.put(STREET_ADDRESS_2, address.streetAddress2)
            values.put(STREET_ADDRESS_3, address.streetAddress3)
            values.put(STREET_ADDRESS_4, address.streetAddress4)
            values.put(CITY, address.city)
            values.put(STATE, address.state)
            values.put(ZIP, address.zip)
        }

        // With no organization all three organization columns are written as null, and toUser then
        // reads the organization back as null.
        values.put(ORGANIZATION_ID, user.organization?.organizationId?.id)
        values.put(USER_ORGANIZATION_ADMIN_LEVEL, user.organization?.userOrganizationAdminLevel?.let {
            adminLevelMapping.toDatabase(it)
        })
        values.put(USER_ORGANIZATION_STATUS, user.organization?.userOrganizationStatus?.let {
            businessUserStatusMapping.toDatabase(it)
        })

        // Only overwrite the stored email when the user has one
        if (user.email != null) {
            values.put(EMAIL, user.email)
        }

        return values
    }

    /**
     * Reverses toValues column by column, with the integer columns turned back into enums through
     * the companion maps.
     */
    private fun toUser(cursor: Cursor): UserVo {
        return UserVo(
            welnemexId = cursor.getString(WELNEMEX_ID),
            passcode = cursor.getNullableString(PASSCODE),
            firstName = cursor.getNullableString(FIRST_NAME),
            middleName = cursor.getNullableString(MIDDLE_NAME),
            lastName = cursor.getNullableString(LAST_NAME),
            preferredName = cursor.getNullableString(PREFERRED_NAME),
            email = cursor.getNullableString(EMAIL),
            phoneNumber = cursor.getNullableString(PHONE_NUMBER),

            businessName = cursor.getNullableString(BUSINESS_NAME),

            username = cursor.getString(USERNAME),

            address = Address(
                streetAddress = cursor.getNullableString(STREET_ADDRESS).orEmpty(),
                streetAddress2 = cursor.getNullableString(STREET_ADDRESS_2),
                streetAddress3 = cursor.getNullableString(STREET_ADDRESS_3),
                streetAddress4 = cursor.getNullableString(STREET_ADDRESS_4),
                city = cursor.getNullableString(CITY).orEmpty(),
                state = cursor.getNullableString(STATE).orEmpty(),
                zip = cursor.getNullableString(ZIP).orEmpty()
            ),
            userType = userTypeMapping.toDomain(cursor.getInt(USER_TYPE)),
            userAddedDateTime = cursor.getLong(USER_ADDED_DATE_TIME),
            null,
            userVerified = cursor.getInt(USER_VERIFIED) == 1,
            organization = cursor.getNullableString(ORGANIZATION_ID)?.let { orgId ->
                Organization(
                    organizationId = OrganizationId(orgId),
                    userOrganizationAdminLevel = adminLevelMapping.toDomain(cursor.getInt(USER_ORGANIZATION_ADMIN_LEVEL)),
                    userOrganizationStatus = businessUserStatusMapping.toDomain(cursor.getInt(USER_ORGANIZATION_STATUS))
                )
            }
        )
    }

    /**
     * Integer codes for the stored enum columns. These codes are what the table holds, so changing
     * an existing pairing changes how rows already on disk are read.
     */
    companion object {
        private val userTypeMapping: Map<Int, UserType> = mapOf(
            0 to UserType.INDIVIDUAL,
            1 to UserType.BUSINESS
        )
        /**
         * -1 pairs with NOT_RECOGNIZED_BY_CLIENT, alongside the codes 0 to 2.
         */
        private val adminLevelMapping: Map<Int, AdminLevel> = mapOf(
            -1 to AdminLevel.NOT_RECOGNIZED_BY_CLIENT,
            0 to AdminLevel.ADMIN,
            1 to AdminLevel.VIEWER,
            2 to AdminLevel.USER
        )
        /**
         * -1 pairs with NOT_RECOGNIZED_BY_CLIENT; the codes run from 0 to 6.
         */
        private val businessUserStatusMapping: Map<Int, OrganizationUserStatus> = mapOf(
            -1 to OrganizationUserStatus.NOT_RECOGNIZED_BY_CLIENT,
            0 to OrganizationUserStatus.ACTIVE,
            1 to OrganizationUserStatus.PENDING,
            2 to OrganizationUserStatus.DISABLED,
            3 to OrganizationUserStatus.RESET,
            4 to OrganizationUserStatus.DORMANT,
            5 to OrganizationUserStatus.LOCKED,
            6 to OrganizationUserStatus.PASSWORD_EXPIRED
        )
    }
}
