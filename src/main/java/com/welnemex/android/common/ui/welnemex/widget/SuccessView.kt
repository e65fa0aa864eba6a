package com.welnemex.android.common.ui.welnemex.widget

import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.R

/**
 * Messages are resolved against this view's context, and null providers stay null.
 */
fun SuccessView.populate(
    @StringRes titleRes: Int,
    @StringRes primaryButtonTextRes: Int = R.string.ok,
    primaryMessage: StringProvider? = null,
    secondaryMessage: StringProvider? = null
) = populate(titleRes, primaryButtonTextRes, primaryMessage?.provideString(context), secondaryMessage?.provideString(context))

/**
 * Resource ids become strings here, and the primary button defaults to R.string.ok.
 */
fun SuccessView.populate(
    @StringRes titleRes: Int,
    @StringRes primaryButtonTextRes: Int = R.string.ok,
    primaryMessage: String? = null,
    secondaryMessage: String? = null,
) = populate(context.getString(titleRes), context.getString(primaryButtonTextRes), primaryMessage, secondaryMessage)

/**
 * All overloads end here, and null messages are passed to the builder as given.
 */
fun SuccessView.populate(
    title: String,
    primaryButtonText: String,
    primaryMessage: String? = null,
    secondaryMessage: String? = null,
) = populate(
    SuccessViewConfiguration.Builder(title, primaryButtonText)
        .withPrimaryMessage(primaryMessage)
        .withSecondaryMessage(secondaryMessage)
        .build()
)

/**
 * This replaces any callbacks already set, and secondary button clicks are ignored.
 */
inline fun SuccessView.onPrimaryButtonClicked(crossinline callback: () -> Unit) = setCallbacks(object : SuccessView.Callbacks {
    override fun onPrimaryButtonClicked() = callback()
    override fun onSecondaryButtonClicked() = Unit
})

/**
 * Each access does a fresh findViewById on the view's own layout ids.
 */
val SuccessView.title: TextView
    get() = findViewById(R.id.success_title)
val SuccessView.primaryMessage: TextView
    get() = findViewById(R.id.success_primary_message)
val SuccessView.secondaryMessage: TextView
    get() = findViewById(R.id.success_secondary_message)
val SuccessView.primaryButton: Button
    get() = findViewById(R.id.success_primary_button)
val SuccessView.secondaryButton: Button
    get() = findViewById(R.id.success_secondary_button)
