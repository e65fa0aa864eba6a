/*
 * Kinds of conversation element, plus an Unrecognized value.
 */
package com.welnemex.conversations.deletion.model

enum class ElementType {
    Message,
    Attachment,
    Noun,
    ChooseNoun,
    AuthenticatedForm,
    Unrecognized,
}
