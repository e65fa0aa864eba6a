package com.welnemex.android.account.model

import androidx.annotation.DrawableRes
import com.welnemex.android.account.R

/**
 * One thing the account holder must do in a period to earn the reward: reach a count (e.g. 12 card
 * purchases), or meet a yes/no condition (e.g. get e-statements).
 */
sealed class RewardRequirement {
    abstract val icon: Icon
    abstract val label: String
    abstract val isMet: Boolean

    data class CountValue(
        override val icon: Icon,
        override val label: String,
        override val isMet: Boolean,
        val currentCount: Int,
        val requiredCount: Int,
    ) : RewardRequirement()

    data class BooleanValue(
        override val icon: Icon,
        override val label: String,
        override val isMet: Boolean,
        val metLabel: String,
        val unmetLabel: String,
    ) : RewardRequirement()

    /** A kind of requirement this client does not know; it is not shown. */
    data class NotRecognizedByClientValue(
        override val icon: Icon,
        override val label: String,
        override val isMet: Boolean,
    ) : RewardRequirement()

    enum class Icon(@DrawableRes val drawable: Int) {
        DEBIT_CARD(R.drawable.icon_credit_card),
        DIRECT_DEPOSIT(R.drawable.icon_deposit),
        E_STATEMENTS(R.drawable.icon_file),
        LOGIN(R.drawable.icon_login),
        NOT_RECOGNIZED_BY_CLIENT(R.drawable.icon_star_empty),
    }
}
