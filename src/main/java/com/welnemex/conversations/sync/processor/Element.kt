/*
 * Wraps each of the four conversation models in a case of one sealed type, so a when over an
 * Element must handle message, noun, conversation and attachment. The aliases and lower-case
 * functions give flat top-level names, and each function returns the base type Element rather than
 * the case.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun

/**
 * A locally changed conversation element waiting to be sent to the server.
 */
sealed class Element {
    /**
     * Inside the sealed class the case names hide the imported model types, so the wrapped values
     * use fully qualified names.
     */
    data class Message(val value: com.welnemex.conversations.message.model.Message) : Element()
    data class Noun(val value: com.welnemex.conversations.noun.model.Noun) : Element()
    data class Conversation(val value: com.welnemex.conversations.conversation.model.Conversation) : Element()
    data class Attachment(val value: com.welnemex.conversations.attachment.model.Attachment) : Element()
}

typealias Element_Message = Element.Message

typealias Element_Noun = Element.Noun

typealias Element_Conversation = Element.Conversation

typealias Element_Attachment = Element.Attachment

fun Element_message(value: Message): Element = Element.Message(value)

fun Element_noun(value: Noun): Element = Element.Noun(value)

fun Element_conversation(value: Conversation): Element = Element.Conversation(value)

fun Element_attachment(value: Attachment): Element = Element.Attachment(value)
