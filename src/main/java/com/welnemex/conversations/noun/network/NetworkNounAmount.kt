/*
 * Wire counterpart of NounAmount with the same three cases; the factory functions let decoders
 * build a case without naming the nested classes, which hide Unit and String.
 */
package com.welnemex.conversations.noun.network

sealed class NetworkNounAmount {
    /**
     * kotlin.Unit and kotlin.String are spelled out because the nested case names hide them here.
     */
    data class Unit(val value: kotlin.Unit) : NetworkNounAmount()
    data class String(val value: kotlin.String) : NetworkNounAmount()
    data class NetworkTransactionAmount(
        val value: com.welnemex.conversations.noun.network.NetworkTransactionAmount
    ) : NetworkNounAmount()
}

typealias NetworkNounAmount_Unit = NetworkNounAmount.Unit

typealias NetworkNounAmount_String = NetworkNounAmount.String

typealias NetworkNounAmount_NetworkTransactionAmount = NetworkNounAmount.NetworkTransactionAmount

fun NetworkNounAmount_unit(value: Unit): NetworkNounAmount = NetworkNounAmount.Unit(value)

fun NetworkNounAmount_string(value: String): NetworkNounAmount = NetworkNounAmount.String(value)

fun NetworkNounAmount_networkTransactionAmount(value: NetworkTransactionAmount): NetworkNounAmount =
    NetworkNounAmount.NetworkTransactionAmount(value)
