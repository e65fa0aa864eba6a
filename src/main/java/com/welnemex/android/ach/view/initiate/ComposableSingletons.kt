/*
 * Holds composable lambdas that render the initiate-ACH-batch screens with fixed sample data: the
 * success summary, the batch content form and the offset-account selection sheet. Each lambda is
 * stored once as a val on a nested object named after the composable it calls. None of them
 * reaches a use case or the network. Every callback is a no-op except the expand toggle, which
 * flips remembered local state.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import arrow.core.nonEmptyListOf

import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.AchCompanyType
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.model.AchOffsetAccountEncryptedAccountNumber
import com.welnemex.android.ach.model.AchOffsetAccountType
import com.welnemex.android.ach.presentation.initiate.EffectiveDateSelectionSheetState
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewState
import com.welnemex.android.ach.presentation.initiate.OffsetAccountSelectionSheetState
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase

internal object ComposableSingletons {

  object InitiateBatchSuccessComposeKt {
    internal val lambda_1 =
      @Composable {
        // Amounts and the date are passed as already formatted text, so the success summary does
        // no money or date formatting of its own.
        InitiateBatchSuccess(
          achBatchName = "ABC payroll",
          totalDebitText = "$550.00",
          totalCreditText = "$0.00",
          effectiveDateText = "Nov 20",
          offsetAccountName = "14234123",
          recipientCount = 6L,
          onShowSheet = {})
      }
  }

  object InitiateAchBatchComposeKt {
    internal val lambda_1 =
      @Composable {
        // The flag is remembered so it survives recomposition, and it starts true so the details
        // open expanded. The view state below is rebuilt on each recomposition from its current
        // value.
        val detailsExpanded = remember { mutableStateOf(true) }
        // Sample state for preview; arguments follow the view state's constructor order
        val state =
          InitiateAchBatchViewState(
            AchBatchId("foo"),
            "ABC payroll",
            "$550.00",
            "$0.00",
            "ABC Company",
            "1241423423",
            "PPD",
            "Payroll",
            "Note",
            GetActiveBatchRecipientCountUseCase.Result.Success(6L),
            detailsExpanded.value,
            null,
            null,
            true,
            false,
            false,
            null,
            null,
            EffectiveDateSelectionSheetState(false, false, null, null),
            OffsetAccountSelectionSheetState(false, false, null, null),
            null,
            false)
        // Only onToggleExpand changes anything: it inverts detailsExpanded, which causes a
        // recomposition with a new view state.
        InitiateBatchContent(
          state = state,
          onToggleExpand = { detailsExpanded.value = !detailsExpanded.value },
          onShowEffectiveDateSheet = {},
          onShowSheet = {},
          onEntryDescriptionText = {},
          onSubmitAchBatch = {},
        )
      }
  }

  object InitiateBatchOffsetAccountSelectionSheetKt {
    internal val lambda_1 =
      @Composable {
        // The list mixes checking and savings accounts and both company types, and the third entry
        // has a long display name. The selected number "bar" matches the second entry. The three
        // empty lambdas are no-op callbacks.
        InitiateBatchOffsetAccountSelectionSheet(
          OffsetAccountSelectionSheetState(
            false,
            false,
            nonEmptyListOf(
              AchOffsetAccount(
                AchOffsetAccountEncryptedAccountNumber("foo"),
                "XXXXXX54321",
                AchOffsetAccountType.Checking,
                "Business checking",
                false,
                AchCompanyType.Offset),
              AchOffsetAccount(
                AchOffsetAccountEncryptedAccountNumber("bar"),
                "XXXXX21",
                AchOffsetAccountType.Savings,
                "Savings",
                false,
                AchCompanyType.Offset),
              AchOffsetAccount(
                AchOffsetAccountEncryptedAccountNumber("baz"),
                "X654321",
                AchOffsetAccountType.Checking,
                "Another checking account with a ridiculously long name",
                false,
                AchCompanyType.Difference)),
            AchOffsetAccountEncryptedAccountNumber("bar")),
          {},
          {},
          {},
        )
      }
  }
}
