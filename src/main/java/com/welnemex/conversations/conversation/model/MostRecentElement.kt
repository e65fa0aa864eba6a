/*
 * Wraps the eight kinds of conversation element in one sealed type, so the newest element can be
 * held and dated without knowing its kind. timestamp() reads the instant from whichever variant is
 * present. Its when is exhaustive, so adding a variant fails to compile until a branch is added.
 * Each variant also has a typealias and a constructor-style function returning the base type, and
 * getAutoReply pulls out the auto-reply case.
 */
package com.welnemex.conversations.conversation.model

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun
import java.time.Instant

/**
 * Each branch reads the wrapped payload's own timestamp field, so the result depends only on that
 * payload; a Deletion variant, for example, yields the deletion's timestamp.
 */
fun MostRecentElement.timestamp(): Instant =
  when (this) {
    is MostRecentElement.Message -> value.timestamp
    is MostRecentElement.Attachment -> value.timestamp
    is MostRecentElement.ChooseNoun -> value.timestamp
    is MostRecentElement.Noun -> value.timestamp
    is MostRecentElement.Deletion -> value.timestamp
    is MostRecentElement.AuthenticatedForm -> value.timestamp
    is MostRecentElement.AuthenticatedFormSubmission -> value.timestamp
    is MostRecentElement.AutoReply -> value.timestamp
  }

/**
 * The newest element of a conversation, whichever kind it is.
 */
sealed class MostRecentElement {
    /**
     * Payload types are fully qualified because each nested class name shadows the imported model
     * class of the same name inside this body.
     */
    data class Message(val value: com.welnemex.conversations.message.model.Message) : MostRecentElement()
    data class Attachment(val value: com.welnemex.conversations.attachment.model.Attachment) : MostRecentElement()
    data class ChooseNoun(val value: com.welnemex.conversations.choosenoun.model.ChooseNoun) : MostRecentElement()
    data class Noun(val value: com.welnemex.conversations.noun.model.Noun) : MostRecentElement()
    data class Deletion(val value: com.welnemex.conversations.deletion.model.Deletion) : MostRecentElement()
    data class AuthenticatedForm(val value: com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm) : MostRecentElement()
    data class AuthenticatedFormSubmission(val value: com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission) : MostRecentElement()
    data class AutoReply(val value: com.welnemex.conversations.autoReply.model.AutoReply) : MostRecentElement()
}

/**
 * Top-level aliases give each nested variant a flat name usable without the MostRecentElement
 * qualifier.
 */
typealias MostRecentElement_Message = MostRecentElement.Message

/**
 * These functions return the base MostRecentElement rather than the variant, so their results can
 * be assigned or collected as the sealed type directly.
 */
fun MostRecentElement_message(value: Message): MostRecentElement = MostRecentElement.Message(value)

typealias MostRecentElement_Attachment = MostRecentElement.Attachment

fun MostRecentElement_attachment(value: Attachment): MostRecentElement = MostRecentElement.Attachment(value)

typealias MostRecentElement_ChooseNoun = MostRecentElement.ChooseNoun

fun MostRecentElement_chooseNoun(value: ChooseNoun): MostRecentElement = MostRecentElement.ChooseNoun(value)

typealias MostRecentElement_Noun = MostRecentElement.Noun

fun MostRecentElement_noun(value: Noun): MostRecentElement = MostRecentElement.Noun(value)

typealias MostRecentElement_Deletion = MostRecentElement.Deletion

fun MostRecentElement_deletion(value: Deletion): MostRecentElement = MostRecentElement.Deletion(value)

typealias MostRecentElement_AuthenticatedForm = MostRecentElement.AuthenticatedForm

fun MostRecentElement_authenticatedForm(value: AuthenticatedForm): MostRecentElement = MostRecentElement.AuthenticatedForm(value)

typealias MostRecentElement_AuthenticatedFormSubmission = MostRecentElement.AuthenticatedFormSubmission

fun MostRecentElement_authenticatedFormSubmission(value: AuthenticatedFormSubmission): MostRecentElement = MostRecentElement.AuthenticatedFormSubmission(value)

typealias MostRecentElement_AutoReply = MostRecentElement.AutoReply

fun MostRecentElement_autoReply(value: AutoReply): MostRecentElement = MostRecentElement.AutoReply(value)

/**
 * The safe cast yields the wrapped AutoReply for that variant and null for every other variant,
 * never throwing.
 */
fun MostRecentElement.getAutoReply(): AutoReply? = (this as? MostRecentElement.AutoReply)?.value
