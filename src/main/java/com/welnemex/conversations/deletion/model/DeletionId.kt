package com.welnemex.conversations.deletion.model

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.noun.model.NounId

/**
 * The id of the deleted element; it is the element's own id, whichever type it has.
 */
data class DeletionId(val id: String)

fun DeletionId.asMessageId(): MessageId = MessageId(id)

fun DeletionId.asAttachmentId(): AttachmentId = AttachmentId(id)

fun DeletionId.asNounId(): NounId = NounId(id)

fun DeletionId.asChooseNounId(): ChooseNounId = ChooseNounId(id)

fun DeletionId.asAuthenticatedFormId(): AuthenticatedFormElementId = AuthenticatedFormElementId(id)
