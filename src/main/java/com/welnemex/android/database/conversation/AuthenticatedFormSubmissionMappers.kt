/*
 * Converts authenticated form submissions between database rows and model objects. The Cursor
 * extension reads the row the cursor is on into a submission, wrapping each stored string in its
 * typed id class. The other extension writes the same fields back as column values. Both cover the
 * same eight columns, so a column added to one must be added to the other or it will not survive a
 * save and a later read.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.DatabaseValueUtil
import com.welnemex.android.database.framework.util.getInstantFromLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.model.FormId
import com.welnemex.conversations.authenticatedForms.model.FormSubmissionId
import com.welnemex.conversations.authenticatedForms.model.FormVersionId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * Reads only the row the cursor is currently on and does not move it, so the caller must position
 * it first, as the DAO does with moveToFirst and moveToNext. The Author is rebuilt from USER_ID
 * alone, because no other author field is stored.
 */
fun Cursor.toAuthenticatedFormSubmission() = AuthenticatedFormSubmission(
    conversationId = ConversationId(getString(AuthenticatedFormSubmissionTable.CONVERSATION_ID)),
    elementId = AuthenticatedFormElementId(getString(AuthenticatedFormSubmissionTable.WELNEMEX_ID)),
    author = Author(UserId(getString(AuthenticatedFormSubmissionTable.USER_ID))),
    timestamp = getInstantFromLong(AuthenticatedFormSubmissionTable.TIMESTAMP),
    formName = getString(AuthenticatedFormSubmissionTable.FORM_NAME),
    formVersionId = FormVersionId(getString(AuthenticatedFormSubmissionTable.FORM_VERSION_ID)),
    formId = FormId(getString(AuthenticatedFormSubmissionTable.FORM_ID)),
    submissionId = FormSubmissionId(getString(AuthenticatedFormSubmissionTable.SUBMISSION_ID)),
)

/**
 * WELNEMEX_ID holds elementId, which is the key that save() matches on to update an existing row.
 */
fun AuthenticatedFormSubmission.toContentValues() =
    DatabaseColumnContentValues().apply {
        put(AuthenticatedFormSubmissionTable.WELNEMEX_ID, elementId.id)
        put(AuthenticatedFormSubmissionTable.CONVERSATION_ID, conversationId.id)
        put(AuthenticatedFormSubmissionTable.USER_ID, author.userId.id)
        // The Instant is stored as a long and read back with getInstantFromLong, so TIMESTAMP
        // holds a number that the DAO's DESC ordering sorts numerically.
        put(AuthenticatedFormSubmissionTable.TIMESTAMP, DatabaseValueUtil.asDatabaseLongValue(timestamp))
        put(AuthenticatedFormSubmissionTable.FORM_NAME, formName)
        put(AuthenticatedFormSubmissionTable.FORM_ID, formId.id)
        put(AuthenticatedFormSubmissionTable.FORM_VERSION_ID, formVersionId.id)
        put(AuthenticatedFormSubmissionTable.SUBMISSION_ID, submissionId.id)
    }
