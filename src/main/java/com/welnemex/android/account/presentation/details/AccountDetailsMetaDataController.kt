/*
 * Builds the recycler models for the account metadata section in a fixed order: a header, then an
 * account-numbers group, then detail groups, then reward groups. Nothing is produced until
 * metaData holds a value. The account and routing numbers come from properties set apart from
 * metaData, and the account number's load state also drives the header's spinner and alert. Each
 * section runs through createMetaDataModels with its own groupingIndex so that ids from different
 * sections differ.
 */
package com.welnemex.android.account.presentation.details

import android.content.Context
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountMetaData
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel

/**
 * This will create account meta data for the account details view. The extraDetailsClickListener will be
 * invoked when a meta data value with extra details is clicked.
 */
class AccountDetailsMetaDataController(
  private val context: Context,
  private val onMetaDataErrorClicked: () -> Unit,
  private val extraDetailsClickListener: (AccountMetaData.Value) -> Unit
) : RecyclerController() {

  var metaData: Option<AccountMetaData> by RebuildProperty(none())
  /**
   * Only the Loaded state adds an account number row; Loading and FailedToLoad change the header
   * instead.
   */
  var accountNumbers: DisplayAccountNumber by RebuildProperty(DisplayAccountNumber.Loading)
  var routingNumber: String? by RebuildProperty(null)

  override fun createModels(): List<RecyclerModel<*>> {
    return when (val meta = metaData) {
      is None -> emptyList()
      is Some -> meta.value.toEpoxyModels()
    }
  }

  private fun AccountMetaData.toEpoxyModels(): List<RecyclerModel<*>> {
    // Sections are numbered 0, 1 and 2, and that number prefixes every id built for the section.
    val accountNumberAndRouting =
      listOfNotNull(accountNumberGroupModel()).createMetaDataModels(groupingIndex = 0)
    val accountDetails = details.orEmpty().createMetaDataModels(groupingIndex = 1)
    val accountRewards = rewards.orEmpty().createMetaDataModels(groupingIndex = 2)

    val header =
      AccountMetaDataHeaderRecyclerModel(
          labelRes = R.string.details,
          loading = accountNumbers is DisplayAccountNumber.Loading,
          showAlert = accountNumbers is DisplayAccountNumber.FailedToLoad,
          alertClicked = onMetaDataErrorClicked
        )
        .id(ID_METADATA_HEADER_DOMAIN, 1)
    // The header appears only if some section produced models, so with no numbers, details or
    // rewards nothing shows, not even the loading spinner.
    val headerList =
      if (accountDetails.isNotEmpty() || accountRewards.isNotEmpty() || accountNumberAndRouting.isNotEmpty()) {
        listOfNotNull(header)
      } else {
        emptyList()
      }
    return headerList + accountNumberAndRouting + accountDetails + accountRewards
  }

  // Puts account and routing number in a group for display in AccountDetails
  private fun accountNumberGroupModel(): AccountMetaData.Group? {
    val accountNumber =
      (accountNumbers as? DisplayAccountNumber.Loaded)?.let { loaded: DisplayAccountNumber.Loaded ->
        AccountMetaData.Value.Text(
          context.getString(R.string.account_number),
          context.getString(R.string.account_number_info),
          loaded.number.number
        )
      }
    // The routing row does not depend on the account number loading; it shows whenever
    // routingNumber is non-null.
    val routingNumber =
      routingNumber?.let { routing: String ->
        AccountMetaData.Value.Text(context.getString(R.string.routing_number), null, routing)
      }

    val values = listOfNotNull(accountNumber, routingNumber)
    // Returns null when both rows are missing, which listOfNotNull in toEpoxyModels turns into an
    // empty section.
    return AccountMetaData.Group(context.getString(R.string.account_numbers), values)
      .takeIf { values.isNotEmpty() }
  }

  // Map a list of AccountMetaData.Group into a list of epoxy models
  private fun List<AccountMetaData.Group>.createMetaDataModels(
    groupingIndex: Int
  ): List<RecyclerModel<*>> =
    filter { it.values.isNotEmpty() }
      .flatMapIndexed { groupIndex, group ->
        val divider =
          SingleViewEpoxyModel(R.layout.view_account_meta_data_divider)
            .id(ID_METADATA_DIVIDER_DOMAIN, "$groupingIndex$groupIndex")
        // A label row is added only when the group has a label, while every kept group still gets
        // its divider first; group indices count only the groups left after empty ones are
        // filtered out.
        val groupLabel =
          group.label?.let {
            AccountMetaDataGroupLabelRecyclerModel(it)
              .id(ID_METADATA_GROUP_LABEL_DOMAIN, "$groupingIndex$groupIndex")
          }

        // Value ids join section, group and value index as text, so the third value of the first
        // kept details group gets "102".
        val values =
          group.values.mapIndexed { valueIndex, value ->
            AccountDetailsMetaDataValueRecyclerModel(
                value = value,
                extraDetailsClickListener = extraDetailsClickListener
              )
              .id(ID_METADATA_VALUE_DOMAIN, "$groupingIndex$groupIndex$valueIndex")
          }

        // Within a group the order is divider, optional label, then the values.
        listOfNotNull(divider, groupLabel) + values
      }

  /**
   * Each domain separates one kind of row, so the same index string used by a divider, a label and
   * a value yields different ids.
   */
  companion object {
    private const val ID_METADATA_DIVIDER_DOMAIN = "AccountMetaDataDividerDomain"
    private const val ID_METADATA_GROUP_LABEL_DOMAIN = "AccountMetaDataGroupLabelDomain"
    private const val ID_METADATA_HEADER_DOMAIN = "AccountMetaDataHeaderDomain"
    private const val ID_METADATA_VALUE_DOMAIN = "AccountMetaDataValueDomain"
  }
}
