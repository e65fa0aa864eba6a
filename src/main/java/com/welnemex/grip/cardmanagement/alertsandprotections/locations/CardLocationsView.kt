/*
 * Inflates a layout with save and cancel buttons plus an alert checkbox and a block checkbox, each
 * inside a tappable container, and passes every tap to a callbacks object. A container tap sends
 * the checkbox's checked state as it stands at that moment, and nothing here flips it, so the
 * callback owner decides the new value. Each render call copies a CardLocationViewState back into
 * the widgets. callbacks must be assigned before the first click, or the lateinit read throws.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.locations

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.CompoundButtonCompat
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

class CardLocationsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val saveButton: Button
    private val cancelButton: Button
    private val alertContainer: View
    private val alertCheckbox: AppCompatCheckBox
    private val blockContainer: View
    private val blockCheckbox: AppCompatCheckBox

    lateinit var callbacks: CardLocationsViewCallbacks

    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_locations, this, true)

        saveButton = findViewById(R.id.positive_button)
        cancelButton = findViewById(R.id.negative_button)

        saveButton.setOnClickListener { callbacks.onSaveClicked() }
        cancelButton.setOnClickListener { callbacks.onCancelClicked() }

        alertContainer = findViewById(R.id.send_notification_checkbox_container)
        alertCheckbox = findViewById(R.id.send_notification_checkbox)
        // The listener is on the container, not on the checkbox itself, so the whole row area
        // reports the tap.
        alertContainer.setOnClickListener {
            callbacks.onInternationalNotifySelected(alertCheckbox.isChecked)
        }

        blockContainer = findViewById(R.id.block_transaction_checkbox_container)
        blockCheckbox = findViewById(R.id.block_transaction_checkbox)
        blockContainer.setOnClickListener {
            callbacks.onInternationalBlockSelected(blockCheckbox.isChecked)
        }
    }

    fun render(viewState: CardLocationViewState) {
        saveButton.isEnabled = viewState.isSaveEnabled

        // Dim the alert tint while international alerts are disabled
        val alertTintColor = getColorIntFromAttr(context, viewState.alertTintColor).let {
            // When alerts are enabled, the resolved colour is used as is.
            if (viewState.isInternationalAlertEnabled) {
                it
            } else {
                // Alpha 30 out of 255 leaves about 12% opacity: an opaque colour 0xFF… becomes
                // 0x1E….
                ColorUtils.setAlphaComponent(it, 30)
            }
        }
        val blockedTintColor = getColorIntFromAttr(context, viewState.blockedTintColor)

        CompoundButtonCompat.setButtonTintList(alertCheckbox, ColorStateList.valueOf(alertTintColor))
        CompoundButtonCompat.setButtonTintList(blockCheckbox, ColorStateList.valueOf(blockedTintColor))

        blockCheckbox.isChecked = viewState.isInternationalBlockSelected
        // Only the alert container is ever disabled; render never changes whether the block
        // container is enabled, so it stays clickable in every state.
        alertContainer.isEnabled = viewState.isInternationalAlertEnabled
        alertCheckbox.isChecked = viewState.isInternationalAlertSelected

        saveButton.setTextColor(getColorIntFromAttr(context, viewState.saveTextColor))
    }
}
