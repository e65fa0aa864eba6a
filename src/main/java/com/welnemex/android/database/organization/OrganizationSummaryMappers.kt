/*
 * Converts an OrganizationSummary to ContentValues and back from a Cursor, using
 * OrganizationSummaryTable column names on both sides. Writing flattens the optional address into
 * five nullable columns, and reading rebuilds the address only when every required part is
 * present.
 */
package com.welnemex.android.database.organization

import android.content.ContentValues
import android.database.Cursor
import androidx.core.content.contentValuesOf
import arrow.core.computations.nullable
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.organization.model.OrganizationAddress
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.user.model.OrganizationId

/**
 * A null address puts null into all five address columns.
 */
fun OrganizationSummary.toContentValues(): ContentValues =
    contentValuesOf(
        OrganizationSummaryTable.ORGANIZATION_ID.columnName to id.id,
        OrganizationSummaryTable.ORGANIZATION_NAME.columnName to name,
        OrganizationSummaryTable.EMAIL.columnName to email,
        OrganizationSummaryTable.STREET_ADDRESS_1.columnName to address?.streetAddress1,
        OrganizationSummaryTable.STREET_ADDRESS_2.columnName to address?.streetAddress2,
        OrganizationSummaryTable.CITY.columnName to address?.city,
        OrganizationSummaryTable.STATE.columnName to address?.state,
        OrganizationSummaryTable.ZIP.columnName to address?.zip,
        OrganizationSummaryTable.PHONE.columnName to phone,
        OrganizationSummaryTable.BRANCH.columnName to branch,
        OrganizationSummaryTable.CUSTOMER_DESCRIPTION.columnName to customerDescription
    )

fun Cursor.toOrganizationSummary(): OrganizationSummary =
    OrganizationSummary(
        id = OrganizationId(getString(OrganizationSummaryTable.ORGANIZATION_ID)),
        name = getString(OrganizationSummaryTable.ORGANIZATION_NAME),
        email = getNullableString(OrganizationSummaryTable.EMAIL),
        address = nullable.eager {
            val address1 = getNullableString(OrganizationSummaryTable.STREET_ADDRESS_1).bind()
            // Not bound, so the second street line may be null without dropping the address.
            val address2 = getNullableString(OrganizationSummaryTable.STREET_ADDRESS_2)
            val city = getNullableString(OrganizationSummaryTable.CITY).bind()
            val state = getNullableString(OrganizationSummaryTable.STATE).bind()
            val zip = getNullableString(OrganizationSummaryTable.ZIP).bind()
            OrganizationAddress(address1, address2, city, state, zip)
        },
        phone = getNullableString(OrganizationSummaryTable.PHONE),
        branch = getNullableString(OrganizationSummaryTable.BRANCH),
        customerDescription = getNullableString(OrganizationSummaryTable.CUSTOMER_DESCRIPTION)
    )
