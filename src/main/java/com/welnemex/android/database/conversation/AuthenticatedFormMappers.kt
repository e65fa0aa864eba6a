/*
 * Maps authenticated form rows to AuthenticatedForm objects and back, column for column. The
 * form's element id is stored under WELNEMEX_ID. On read, each field goes into a local and is then
 * passed to the constructor, and toContentValues writes the same nine columns. Form status is
 * stored as an integer through toFormStatus and toDatabaseValue.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.DatabaseValueUtil
import com.welnemex.android.database.framework.util.getInstantFromLong
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.FormId
import com.welnemex.conversations.authenticatedForms.model.FormStatus
import com.welnemex.conversations.authenticatedForms.model.FormSubmissionId
import com.welnemex.conversations.authenticatedForms.model.FormVersionId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId

public fun Cursor.toAuthenticatedForm(): AuthenticatedForm {
    val conversationId = ConversationId(getString(AuthenticatedFormTable.CONVERSATION_ID))
    // The element id lives in the WELNEMEX_ID column, the same column toContentValues fills from
    // elementId.id.
    val elementId = AuthenticatedFormElementId(getString(AuthenticatedFormTable.WELNEMEX_ID))
    val author = Author(UserId(getString(AuthenticatedFormTable.USER_ID)))
    // This is the read side of the long written by DatabaseValueUtil.asDatabaseLongValue in
    // toContentValues.
    val timestamp = getInstantFromLong(AuthenticatedFormTable.TIMESTAMP)
    val formName = getString(AuthenticatedFormTable.FORM_NAME)
    val formVersionId = FormVersionId(getString(AuthenticatedFormTable.FORM_VERSION_ID))
    val formId = FormId(getString(AuthenticatedFormTable.FORM_ID))
    val submissionId = FormSubmissionId(getString(AuthenticatedFormTable.SUBMISSION_ID))
    val status = getInt(AuthenticatedFormTable.STATUS).toFormStatus()

    return AuthenticatedForm(
        conversationId = conversationId,
        elementId = elementId,
        author = author,
        timestamp = timestamp,
        formName = formName,
        formId = formId,
        formVersionId = formVersionId,
        submissionId = submissionId,
        status = status
    )
}

/**
 * Decoding never throws. 0 and 1 map to known states, and any other integer, including the -1
 * written for Unrecognized, becomes Unrecognized; for example, 7 reads as Unrecognized.
 */
private fun Int.toFormStatus(): FormStatus = when (this) {
    0 -> FormStatus.NotStarted
    1 -> FormStatus.Submitted
    else -> FormStatus.Unrecognized
}

public fun AuthenticatedForm.toContentValues(): DatabaseColumnContentValues =
    DatabaseColumnContentValues().apply {
        put(AuthenticatedFormTable.WELNEMEX_ID, elementId.id)
        put(AuthenticatedFormTable.CONVERSATION_ID, conversationId.id)
        put(AuthenticatedFormTable.USER_ID, author.userId.id)
        put(AuthenticatedFormTable.TIMESTAMP, DatabaseValueUtil.asDatabaseLongValue(timestamp))
        put(AuthenticatedFormTable.FORM_NAME, formName)
        put(AuthenticatedFormTable.FORM_ID, formId.id)
        put(AuthenticatedFormTable.FORM_VERSION_ID, formVersionId.id)
        put(AuthenticatedFormTable.SUBMISSION_ID, submissionId.id)
        // The status goes through toDatabaseValue, so only 0, 1 or -1 is written.
        put(AuthenticatedFormTable.STATUS, status.toDatabaseValue())
    }

private fun FormStatus.toDatabaseValue(): Int = when (this) {
    FormStatus.NotStarted -> 0
    FormStatus.Submitted -> 1
    // -1 lies outside the 0 and 1 codes, so on read it falls into the else branch of toFormStatus
    // and stays Unrecognized through a round trip.
    FormStatus.Unrecognized -> -1
}
