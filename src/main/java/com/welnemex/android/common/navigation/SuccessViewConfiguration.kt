/*
 * Holds the texts of a success screen in a parcelable data class, so it can be passed in a bundle.
 * Java callers can use the @JvmOverloads constructors or the Builder, whose setters each return
 * the same builder for chaining.
 */
package com.welnemex.android.common.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The texts a SuccessView shows. A null message or secondary button is hidden.
 */
@Parcelize
data class SuccessViewConfiguration @JvmOverloads constructor(
    val title: String,
    val primaryButtonText: String,
    val primaryMessage: String? = null,
    val secondaryMessage: String? = null,
    val secondaryButtonText: String? = null,
) : Parcelable {

    /**
     * The title and the primary button text are required up front. The three optional texts stay
     * null, and so hidden, unless their setter is called.
     */
    class Builder(private val title: String, private val primaryButtonText: String) {
        private var primaryMessage: String? = null
        private var secondaryMessage: String? = null
        private var secondaryButtonText: String? = null

        fun withPrimaryMessage(primaryMessage: String?) = apply { this.primaryMessage = primaryMessage }

        fun withSecondaryMessage(secondaryMessage: String?) = apply { this.secondaryMessage = secondaryMessage }

        fun withSecondaryButtonText(secondaryButtonText: String?) = apply { this.secondaryButtonText = secondaryButtonText }

        fun build() = SuccessViewConfiguration(title, primaryButtonText, primaryMessage, secondaryMessage, secondaryButtonText)
    }
}
