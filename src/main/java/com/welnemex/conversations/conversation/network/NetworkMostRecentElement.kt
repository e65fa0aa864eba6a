package com.welnemex.conversations.conversation.network

/**
 * The newest element of a conversation as the conversations list sends it.
 */
sealed class NetworkMostRecentElement {
    data class NetworkMessage(val value: com.welnemex.conversations.message.network.NetworkMessage) : NetworkMostRecentElement()
    data class NetworkAttachment(val value: com.welnemex.conversations.attachment.network.NetworkAttachment) : NetworkMostRecentElement()
    data class NetworkChooseNoun(val value: com.welnemex.conversations.choosenoun.network.NetworkChooseNoun) : NetworkMostRecentElement()
    data class NetworkNoun(val value: com.welnemex.conversations.noun.network.NetworkNoun) : NetworkMostRecentElement()
    data class NetworkDeletedElement(val value: com.welnemex.conversations.deletion.network.NetworkDeletedElement) : NetworkMostRecentElement()
    data class NetworkAuthenticatedForm(val value: com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm) : NetworkMostRecentElement()
    data class NetworkAuthenticatedFormSubmission(val value: com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission) : NetworkMostRecentElement()
    data class NetworkAutoReply(val value: com.welnemex.conversations.autoReply.network.NetworkAutoReply) : NetworkMostRecentElement()
}

typealias NetworkMostRecentElement_NetworkMessage = NetworkMostRecentElement.NetworkMessage

typealias NetworkMostRecentElement_NetworkAttachment = NetworkMostRecentElement.NetworkAttachment

typealias NetworkMostRecentElement_NetworkChooseNoun = NetworkMostRecentElement.NetworkChooseNoun

typealias NetworkMostRecentElement_NetworkNoun = NetworkMostRecentElement.NetworkNoun

typealias NetworkMostRecentElement_NetworkDeletedElement = NetworkMostRecentElement.NetworkDeletedElement

typealias NetworkMostRecentElement_NetworkAuthenticatedForm = NetworkMostRecentElement.NetworkAuthenticatedForm

typealias NetworkMostRecentElement_NetworkAuthenticatedFormSubmission = NetworkMostRecentElement.NetworkAuthenticatedFormSubmission

typealias NetworkMostRecentElement_NetworkAutoReply = NetworkMostRecentElement.NetworkAutoReply
