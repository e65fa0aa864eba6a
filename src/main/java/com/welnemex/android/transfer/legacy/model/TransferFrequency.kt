package com.welnemex.android.transfer.legacy.model

import arrow.core.Option
import arrow.core.none
import arrow.core.some

/**
 * How often a transfer repeats. Stored and sent as a unit with up to two days of the month and an
 * interval (see [FrequencyValueProvider]).
 */
sealed class TransferFrequency {

    abstract val isRecurring: Boolean

    abstract fun <R> accept(visitor: Visitor<R>): R

    abstract fun asValueProvider(): FrequencyValueProvider

    /** The flat form of a frequency: its unit name and the values that unit uses. */
    data class FrequencyValueProvider(
        val unit: String,
        val dayOne: Option<Int>,
        val dayTwo: Option<Int>,
        val interval: Option<Int>,
    )

    interface Visitor<R> {
        fun visit(frequency: Once): R
        fun visit(frequency: SemiMonthly): R
        fun visit(frequency: Weekly): R
        fun visit(frequency: Monthly): R
        fun visit(frequency: Unknown): R
    }

    class Once : TransferFrequency() {
        override val isRecurring = false
        override fun <R> accept(visitor: Visitor<R>): R = visitor.visit(this)
        override fun asValueProvider() = FrequencyValueProvider(UNIT_ONCE, none(), none(), none())
        override fun equals(other: Any?) = other is Once
        override fun hashCode() = UNIT_ONCE.hashCode()
        override fun toString() = "Once"
    }

    /** Twice a month, on [dayOne] and [dayTwo]. */
    data class SemiMonthly(val dayOne: Int, val dayTwo: Int) : TransferFrequency() {
        override val isRecurring = true
        override fun <R> accept(visitor: Visitor<R>): R = visitor.visit(this)
        override fun asValueProvider() = FrequencyValueProvider(UNIT_SEMI_MONTHLY, dayOne.some(), dayTwo.some(), none())
    }

    /** Every [interval] weeks. */
    data class Weekly(val interval: Int) : TransferFrequency() {
        override val isRecurring = true
        override fun <R> accept(visitor: Visitor<R>): R = visitor.visit(this)
        override fun asValueProvider() = FrequencyValueProvider(UNIT_WEEKS, none(), none(), interval.some())
    }

    /** Every [interval] months. */
    data class Monthly(val interval: Int) : TransferFrequency() {
        override val isRecurring = true
        override fun <R> accept(visitor: Visitor<R>): R = visitor.visit(this)
        override fun asValueProvider() = FrequencyValueProvider(UNIT_MONTHS, none(), none(), interval.some())
    }

    /** A unit this client does not know; kept as it came so it is stored unchanged. */
    data class Unknown(val unit: String) : TransferFrequency() {
        override val isRecurring = true
        override fun <R> accept(visitor: Visitor<R>): R = visitor.visit(this)
        override fun asValueProvider() = FrequencyValueProvider(unit, none(), none(), none())
    }

    companion object {
        const val UNIT_ONCE = "Once"
        const val UNIT_SEMI_MONTHLY = "SemiMonthly"
        const val UNIT_WEEKS = "Weeks"
        const val UNIT_MONTHS = "Months"

        /** The inverse of [asValueProvider]. */
        fun fromValues(unit: String, dayOne: Int?, dayTwo: Int?, interval: Int?): TransferFrequency =
            when {
                unit == UNIT_ONCE -> Once()
                unit == UNIT_SEMI_MONTHLY && dayOne != null && dayTwo != null -> SemiMonthly(dayOne, dayTwo)
                unit == UNIT_WEEKS -> Weekly(interval ?: 1)
                unit == UNIT_MONTHS -> Monthly(interval ?: 1)
                else -> Unknown(unit)
            }
    }
}
