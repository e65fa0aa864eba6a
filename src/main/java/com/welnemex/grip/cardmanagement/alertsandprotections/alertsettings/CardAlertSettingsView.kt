/*
 * Shows the delivery settings page as two checkbox lists built from the same option rows, one for
 * notify selections and one for block selections. Each render rebuilds both lists and sets the
 * save button's enabled state and color. callbacks must be assigned before the first tap, or the
 * lateinit read throws UninitializedPropertyAccessException.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.grip.R

/**
 * A box for each way an alert can be delivered, once for notified purchases and once for blocked
 * ones. A tap reports the option and leaves the change to the next render.
 */
class CardAlertSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var callbacks: CardAlertSettingsViewCallbacks

    /**
     * This init must stay above the findViewById fields: initializers run in declaration order,
     * and the lookups would find nothing before the layout is inflated.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_alert_settings, this, true)
    }

    private val notifyOptions: LinearLayout = findViewById(R.id.notify_options)
    private val blockOptions: LinearLayout = findViewById(R.id.block_options)
    private val saveButton: Button = findViewById(R.id.positive_button)
    private val cancelButton: Button = findViewById(R.id.negative_button)

    init {
        saveButton.setOnClickListener { callbacks.onSaveClicked() }
        cancelButton.setOnClickListener { callbacks.onCancelClicked() }
    }

    fun render(viewState: CardAlertSettingsViewState) {
        renderOptions(notifyOptions, viewState.options, { it.isNotifySelected }) { callbacks.onNotifySettingSelected(it) }
        renderOptions(blockOptions, viewState.options, { it.isBlockSelected }) { callbacks.onBlockedSettingSelected(it) }
        saveButton.isEnabled = viewState.isSaveEnabled
        // The color is a theme attribute, resolved against this view's context.
        saveButton.setTextColor(context.getColorIntFromAttr(viewState.saveTextColor))
    }

    private fun renderOptions(
        container: LinearLayout,
        rows: List<CardAlertSettingsViewState.DeliveryOptionRow>,
        isSelected: (CardAlertSettingsViewState.DeliveryOptionRow) -> Boolean,
        onSelected: (DeliveryOption) -> Unit,
    ) {
        // Clearing and rebuilding on every render keeps one box per row and drops every old
        // listener.
        container.removeAllViews()
        rows.forEach { row ->
            container.addView(AppCompatCheckBox(context).apply {
                text = row.label.provideString(context)
                isChecked = isSelected(row)
                setOnClickListener {
                    // A checkbox has already flipped itself when its click listener runs, so
                    // flipping it back keeps it showing the state's value until render replaces
                    // the box.
                    isChecked = !isChecked
                    onSelected(row.option)
                }
            })
        }
    }
}
