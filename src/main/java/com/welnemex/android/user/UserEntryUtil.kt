package com.welnemex.android.user

import arrow.core.None
import android.view.View
import android.widget.TextView
import arrow.core.Option
import com.welnemex.android.user.persistence.UserManager

/**
 * Texts that show a stored user: the name to display and the username beside it.
 */
object UserEntryUtil {

    /**
     * The preferred name, else first and last name. A user without any name shows the username as
     * the name and no separate username. With [maskUsername] the username is masked.
     */
    fun getNameAndUsernameText(
        user: UserManager.UserEntry,
        maskUsername: Boolean,
    ): Pair<String, Option<String>> {
        val username = user.username.map { if (maskUsername) maskUsername(it) else it }
        val fullName = user.preferredName.orNull()?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(user.firstName.orNull(), user.lastName.orNull())
                .joinToString(" ")
                .trim()
        return if (fullName.isNotEmpty()) {
            fullName to username
        } else {
            username.orNull().orEmpty() to None
        }
    }

    /**
     * The user's username masked as [maskUsername] does; empty when the user has none.
     */
    fun getMaskedUsername(user: UserManager.UserEntry): String = user.username.map(::maskUsername).orNull().orEmpty()

    /**
     * Keeps the first and last character and hides the rest, e.g. "johndoe" becomes "j*****e".
     * Usernames of two characters or fewer are fully hidden.
     */
    fun maskUsername(username: String): String =
        if (username.length <= 2) {
            "*".repeat(username.length)
        } else {
            username.first() + "*".repeat(username.length - 2) + username.last()
        }

    fun getUnmaskedUsername(user: UserManager.UserEntry): String? = user.username.orNull()

    /** Fills the name and username views of a user row; the username view is hidden when there is no separate username. */
    fun populateNameTextViews(user: UserManager.UserEntry, callbacks: NameTextViewCallbacks) {
        val (name, username) = getNameAndUsernameText(user, maskUsername = true)
        callbacks.fullNameTextView().text = name
        callbacks.usernameTextView().apply {
            text = username.orNull()
            visibility = if (username.isDefined()) View.VISIBLE else View.GONE
        }
    }

    interface NameTextViewCallbacks {
        fun fullNameTextView(): TextView
        fun usernameTextView(): TextView
    }
}
