/*
 * Turns the alerts screen's state into its list rows, section by section in a fixed order. A
 * section appears only when the account offers at least one of its types. Its rows are a header,
 * then one clickable row per configured alert of that section, which passes the alert's id to the
 * edit listener, then an add row that passes the section to the add listener. Section titles and
 * alert descriptions are string providers, resolved later against a context when the rows bind.
 */
package com.welnemex.grip.alert

import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.ConfiguredAccountAlert
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.utils.formatAsCurrency
import com.welnemex.grip.R

/**
 * This order fixes the order of sections on screen. UNKNOWN is not listed, so alerts of a type the
 * client doesn't recognize get no rows.
 */
private val listedSections = listOf(AlertSection.BALANCE, AlertSection.TRANSACTION, AlertSection.DEPOSIT)

/**
 * The rows of the account's alerts: for each section the account offers, a header, the alerts set
 * up in it (a click edits one) and, while a type of the section is left, the add alert row.
 */
fun AlertsConfigurationViewState.asAlertDetailsEpoxyModels(
    editAlertClickListener: (AlertId) -> Unit,
    addAlertClickListener: (AlertSection) -> Unit,
): List<RecyclerModel<*>> = listedSections
    .filter { section -> available.any { AlertSection.of(it.alertType) == section } }
    .flatMap { section ->
        val header = AlertDetailsRecyclerModel(R.layout.view_alert_section_header, section.title())
            .id("alertSection", section.name)
        val alerts = configured.filter { AlertSection.of(it.alertType) == section }.map { alert ->
            AlertDetailsRecyclerModel(R.layout.view_alert_details_row, alert.description()) { editAlertClickListener(alert.id) }
                .id("alert", alert.id.id)
        }
        // The id prefixes keep the header and add row of one section apart, although both use the
        // section's name. The row is built first and then dropped by takeIf when the state reports
        // no selectable alert for the section, so listOfNotNull leaves it out.
        val add = AlertDetailsRecyclerModel(R.layout.view_alert_details_row, R.string.add_alert.asStringProvider()) { addAlertClickListener(section) }
            .id("addAlert", section.name)
            .takeIf { selectableAlerts(section).isNotEmpty() }
        listOf(header) + alerts + listOfNotNull(add)
    }

/**
 * UNKNOWN shares the deposit title only to make the when exhaustive. The listed sections never
 * pass it here.
 */
private fun AlertSection.title(): StringProvider = when (this) {
    AlertSection.BALANCE -> R.string.balance_alerts
    AlertSection.TRANSACTION -> R.string.transaction_alerts
    AlertSection.DEPOSIT, AlertSection.UNKNOWN -> R.string.deposit_alerts
}.asStringProvider()

private fun ConfiguredAccountAlert.description(): StringProvider {
    val label = when (alertType) {
        AlertConfigurationType.ACCOUNT_BALANCE_LOW -> R.string.when_below
        AlertConfigurationType.ACCOUNT_BALANCE_HIGH -> R.string.when_above
        AlertConfigurationType.TRANSACTION_CREDIT -> R.string.credit_is_over
        AlertConfigurationType.TRANSACTION_DEBIT -> R.string.debit_is_over
        AlertConfigurationType.DEPOSIT, AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT -> R.string.every_deposit
    }.asStringProvider()
    // An alert with an amount gets the label, a space and the amount formatted as currency. An
    // alert without one, such as a deposit alert, shows the label alone.
    return amount?.let { label + " ${it.formatAsCurrency()}" } ?: label
}
