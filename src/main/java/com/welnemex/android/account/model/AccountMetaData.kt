/*
 * Holds an account's extra details and rewards as two lists of groups, each group carrying typed
 * values that share a label and optional extraDetails. Either list may be null, which the types
 * keep distinct from an empty list. java.util.Date is imported as JavaDate so the nested Date
 * value can keep its name.
 */
package com.welnemex.android.account.model

import java.math.BigDecimal
import java.util.Date as JavaDate

/**
 * The institution's extra details for an account, in labelled groups.
 */
data class AccountMetaData(
    val details: List<Group>?,
    val rewards: List<Group>?,
) {
    /**
     * A group's label may be null, while every value inside it must have one.
     */
    data class Group(
        val label: String?,
        val values: List<Value>,
    )

    /**
     * Sealed, so a when over Value can cover Text, Money, Percentage, Date and Count without an
     * else branch.
     */
    sealed class Value {
        abstract val label: String
        abstract val extraDetails: String?

        data class Text(
            override val label: String,
            override val extraDetails: String?,
            val value: String,
        ) : Value()

        data class Money(
            override val label: String,
            override val extraDetails: String?,
            val value: BigDecimal,
        ) : Value()

        data class Percentage(
            override val label: String,
            override val extraDetails: String?,
            val value: BigDecimal,
        ) : Value()

        /**
         * Holds the date together with its own format string; unit in Count below is likewise
         * optional.
         */
        data class Date(
            override val label: String,
            override val extraDetails: String?,
            val value: JavaDate,
            val format: String,
        ) : Value()

        data class Count(
            override val label: String,
            override val extraDetails: String?,
            val value: Long,
            val unit: String?,
        ) : Value()
    }
}
