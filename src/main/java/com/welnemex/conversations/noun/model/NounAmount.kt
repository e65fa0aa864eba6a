/*
 * Models a noun's amount as three wrapper cases; typealiases and factory functions give each case
 * a flat name, and the accessors return a case's value or null.
 */
package com.welnemex.conversations.noun.model

/**
 * The amount shown on a noun: none, free text, or a transaction amount.
 */
sealed class NounAmount {
    /**
     * kotlin.Unit is spelled out because the case's own name hides Unit inside this class.
     */
    data class Unit(val value: kotlin.Unit) : NounAmount()
    data class String(val value: kotlin.String) : NounAmount()
    data class TransactionAmount(val value: com.welnemex.conversations.noun.model.TransactionAmount) : NounAmount()
}

typealias NounAmount_Unit = NounAmount.Unit

typealias NounAmount_String = NounAmount.String

typealias NounAmount_TransactionAmount = NounAmount.TransactionAmount

fun NounAmount_unit(value: Unit): NounAmount = NounAmount.Unit(value)

fun NounAmount_string(value: String): NounAmount = NounAmount.String(value)

fun NounAmount_transactionAmount(value: TransactionAmount): NounAmount = NounAmount.TransactionAmount(value)

/**
 * The safe cast makes any case other than TransactionAmount give null; getString does the same for
 * the text case.
 */
fun NounAmount.getTransactionAmount(): TransactionAmount? = (this as? NounAmount.TransactionAmount)?.value

fun NounAmount.getString(): kotlin.String? = (this as? NounAmount.String)?.value
