/*
 * Row view that inflates a card management layout and redraws it from a CardManagementRowViewState
 * on each render call. render sets the texts and status color, shows the status, the toggle and
 * its divider only when their flags allow, replaces the switch callbacks so toggles report the
 * current card, syncs the switch position and progress spinner, and dims the text when the row is
 * disabled. callbacks must be assigned before the user can flip the switch.
 */
package com.welnemex.grip.cardmanagement

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.welnemex.widget.AsyncSwitch
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R
import kotlin.math.roundToInt

class CardManagementRowView : FrameLayout {

    val cardName: TextView
    val cardNumber: TextView
    val statusToggle: AsyncSwitch
    val accountName: TextView
    val commaDivider: TextView
    val cardStatus: TextView
    val toggleDivider: View
    val statusContainer: View
    /**
     * Read only when the switch fires updateItem; if it was never assigned, that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbacks: CardManagementRowViewCallbacks

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Attaching to this FrameLayout makes the layout's views children of the row, which the
        // findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_card_management_row, this, true)
        cardName = findViewById(R.id.card_name)
        cardNumber = findViewById(R.id.card_number)
        statusToggle = findViewById(R.id.status_toggle)
        accountName = findViewById(R.id.account_name)
        commaDivider = findViewById(R.id.comma_divider)
        cardStatus = findViewById(R.id.card_status)
        toggleDivider = findViewById(R.id.toggle_divider)
        statusContainer = findViewById(R.id.status_container)
    }

    fun render(state: CardManagementRowViewState) {
        isEnabled = state.isEnabled

        cardName.text = state.name
        cardNumber.text = state.number
        accountName.text = state.accountName.provideString(context)
        cardStatus.text = state.statusText
        cardStatus.setTextColor(context.getColorIntFromAttr(state.statusColor))

        statusToggle.isVisible = state.showToggle
        // A null statusText hides the container even when shouldShowStatus is true.
        statusContainer.isVisible = state.shouldShowStatus && state.statusText != null
        toggleDivider.isVisible = state.showToggleDivider && state.showToggle

        // Rebuilt on every render so the callbacks capture this render's cardId, cardType and
        // isToggleOn instead of a stale state.
        statusToggle.callbacks = object : AsyncSwitch.Callbacks {
            override fun updateItem(isChecked: Boolean) {
                callbacks.onToggle(state.cardId, state.cardType, isChecked)
            }

            override fun isItemChecked() = state.isToggleOn
        }

        // Skipped while progress is shown, so the switch keeps its current position until the
        // pending request's state arrives.
        if (state.isShowingProgress.not() && statusToggle.isChecked != state.isToggleOn) {
            statusToggle.setCheckedWithoutAnimation(state.isToggleOn)
        }

        if (state.isShowingProgress) {
            statusToggle.showProgress()
        } else {
            statusToggle.showSwitch()
        }

        // Dim the text of a disabled row
        val alpha = if (isEnabled) 1f else 0.3f
        listOf(
            cardName,
            cardNumber,
            accountName,
            commaDivider,
            cardStatus
        ).forEach {
            // withAlpha replaces the alpha rather than multiplying it, so re-rendering as enabled
            // restores 255; disabled gives (255 * 0.3) = 76.5, which roundToInt makes 77.
            it.setTextColor(it.textColors.withAlpha((255 * alpha).roundToInt()))
        }
    }
}
