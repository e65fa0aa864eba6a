/*
 * Shows a success screen inflated from view_success: a graphic with an icon, a title, two optional
 * messages and two buttons. Callers fill in the texts through populate. They pass a
 * SuccessViewConfiguration directly, or use the extension overloads below, which resolve string
 * resources and StringProviders and then build one. setStyling sets the images and colors from
 * theme attributes. Button clicks go to whichever Callbacks object was set last, and do nothing
 * while none is set. Child views are found by id through extension properties on every access.
 */
package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.R

/**
 * A success message: a graphic and icon, a title, up to two messages and up to two buttons.
 */
open class SuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Callbacks {
        fun onPrimaryButtonClicked()
        fun onSecondaryButtonClicked()
    }

    /**
     * Null until setCallbacks is called; each call replaces the previous value.
     */
    private var callbacks: Callbacks? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_success, this, true)
        // The listeners read callbacks when the click happens, so callbacks set after inflation
        // still receive clicks.
        findViewById<Button>(R.id.success_primary_button).setOnClickListener { callbacks?.onPrimaryButtonClicked() }
        findViewById<Button>(R.id.success_secondary_button).setOnClickListener { callbacks?.onSecondaryButtonClicked() }
    }

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    /**
     * Shows the configuration's texts; views of absent texts are hidden.
     */
    fun populate(configuration: SuccessViewConfiguration) {
        // Title and primary button always get text and keep their visibility, so an empty title
        // still takes its place.
        title.text = configuration.title
        primaryButton.text = configuration.primaryButtonText
        primaryMessage.showText(configuration.primaryMessage)
        secondaryMessage.showText(configuration.secondaryMessage)
        // The secondary button is hidden when its text is null or empty, but its click listener
        // stays attached.
        secondaryButton.showText(configuration.secondaryButtonText)
    }

    /**
     * The color values are theme attributes resolved with getColorIntFromAttr, so the same styling
     * follows the current theme.
     */
    fun setStyling(styling: SuccessViewStyling) {
        findViewById<ImageView>(R.id.success_graphic).setImageResource(styling.graphicDrawableId)
        findViewById<ImageView>(R.id.success_icon).apply {
            setImageResource(styling.iconDrawableId)
            setColorFilter(context.getColorIntFromAttr(styling.iconTint))
        }
        // Both messages share one resolved color.
        val textColor = context.getColorIntFromAttr(styling.infoTextColorId)
        primaryMessage.setTextColor(textColor)
        secondaryMessage.setTextColor(textColor)
        setBackgroundColor(context.getColorIntFromAttr(styling.gradientBackgroundColorId))
    }

    private fun TextView.showText(text: String?) {
        this.text = text
        // Null and "" both give GONE; for example, a secondaryMessage of "" hides that line
        // entirely.
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/**
 * Each StringProvider is resolved with this view's context; a null provider gives a null message,
 * which hides that line.
 */
fun SuccessView.populate(
    @StringRes titleRes: Int,
    @StringRes primaryButtonTextRes: Int = R.string.ok,
    primaryMessage: StringProvider? = null,
    secondaryMessage: StringProvider? = null
) = populate(titleRes, primaryButtonTextRes, primaryMessage?.provideString(context), secondaryMessage?.provideString(context))

/**
 * Resolves the title and button resources to strings. The button text falls back to R.string.ok.
 */
fun SuccessView.populate(
    @StringRes titleRes: Int,
    @StringRes primaryButtonTextRes: Int = R.string.ok,
    primaryMessage: String? = null,
    secondaryMessage: String? = null,
) = populate(context.getString(titleRes), context.getString(primaryButtonTextRes), primaryMessage, secondaryMessage)

/**
 * Wraps plain strings in a SuccessViewConfiguration; null messages are passed through to the
 * builder unchanged.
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
 * Replaces any callbacks set earlier, so secondary button clicks are ignored after this.
 */
inline fun SuccessView.onPrimaryButtonClicked(crossinline callback: () -> Unit) = setCallbacks(object : SuccessView.Callbacks {
    override fun onPrimaryButtonClicked() = callback()
    override fun onSecondaryButtonClicked() = Unit
})

/**
 * Each of these properties calls findViewById on every read instead of caching the view.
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
