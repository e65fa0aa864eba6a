/*
 * Holds four stored composable lambdas, one per object, each rendering an edit-batch screen or
 * sheet with fixed sample data and empty callbacks, so interacting with the rendered UI changes no
 * state. Every lambda is a mutable internal var, so code in the same module can swap it out.
 * Nothing in these objects calls the lambdas; they only hold them.
 */
package com.welnemex.android.ach.view.edit

import androidx.compose.runtime.Composable
import arrow.core.nonEmptyListOf
import com.welnemex.android.ach.model.AchCompany
import com.welnemex.android.ach.model.AchCompanyDetailsId
import com.welnemex.android.ach.model.AchSecCode
import com.welnemex.android.ach.presentation.edit.CompanySelectionSheetState
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewState

@Suppress("ktlint:standard:property-naming", "MemberVisibilityCanBePrivate")
object `ComposableSingletons$EditAchBatchComposeKt` {
  /**
   * Starts from the screen's initial state and overrides only the displayed fields. The secCodes
   * list holds just PPD, which matches the chosen secCode, so the selected code is always one of
   * the offered choices.
   */
  internal var `lambda-1`: @Composable () -> Unit =
    {
      EditBatchContent(
        state = EditAchBatchViewState.initialState().copy(
          companyName = "ABC Co",
          companyId = "8989891111",
          secCode = AchSecCode.PPD,
          entryDescription = "Payroll",
          offset = "OFFSET 0",
          secCodes = nonEmptyListOf(AchSecCode.PPD),
        ),
        onClickUpdate = {},
        onClickEditDate = {},
        onClickEditCompany = {},
        onClickEditDescription = {},
        onClickEditOffset = {},
        onClickEditSecCode = {},
        onClickEditDiscretionaryData = {},
      )
    }
}

object `ComposableSingletons$EditBatchCompanySelectionSheetKt` {
  /**
   * The four companies cover every present-or-null combination of companyId and secCode: foo has
   * both, bar lacks the ID, baz lacks the SEC code, and qux lacks both. viewedCompanyId "foo"
   * points at the first entry, the only one with discretionary data and an entry description.
   */
  internal var `lambda-1`: @Composable () -> Unit =
    {
      EditBatchCompanySelectionSheet(
        state = CompanySelectionSheetState(
          isSorted = false,
          shouldStartSyncing = false,
          companies = listOf(
            AchCompany(
              id = AchCompanyDetailsId("foo"),
              displayName = "Company with everything",
              companyId = "123456",
              secCode = AchSecCode.PPD,
              companyDiscretionaryData = "irrelevant",
              companyEntryDescription = "twaddle",
              isUserEntered = false,
            ),
            AchCompany(
              id = AchCompanyDetailsId("bar"),
              displayName = "No ID",
              companyId = null,
              secCode = AchSecCode.CCD,
              companyDiscretionaryData = null,
              companyEntryDescription = null,
              isUserEntered = false,
            ),
            AchCompany(
              id = AchCompanyDetailsId("baz"),
              displayName = "No SEC code",
              companyId = "321",
              secCode = null,
              companyDiscretionaryData = null,
              companyEntryDescription = null,
              isUserEntered = false,
            ),
            AchCompany(
              id = AchCompanyDetailsId("qux"),
              displayName = "No ID or code",
              companyId = null,
              secCode = null,
              companyDiscretionaryData = null,
              companyEntryDescription = null,
              isUserEntered = false,
            ),
          ),
          viewedCompanyId = AchCompanyDetailsId("foo"),
        ),
        onClickCompanyTypeAhead = {},
        onClickDescription = {},
        onClickDiscretionaryData = {},
      )
    }
}

object `ComposableSingletons$EditBatchSecCodeSelectionSheetKt` {
  /**
   * The selected code, CTX, is the middle of the three listed codes.
   */
  internal var `lambda-1`: @Composable () -> Unit =
    {
      EditBatchSecCodeSelectionSheet(
        items = nonEmptyListOf(AchSecCode.PPD, AchSecCode.CTX, AchSecCode.TEL),
        selectedSecCode = AchSecCode.CTX,
        onSelect = {},
        onNotListed = {},
      )
    }
}

object `ComposableSingletons$EditBatchTextEditingSheetKt` {
  /**
   * The value starts empty against a 10-character limit, with singleLine set to false.
   */
  internal var `lambda-1`: @Composable () -> Unit =
    {
      EditBatchTextEditingSheet(
        heading = "Entry description",
        description = "Displayed to recipient in the batch details.",
        maxChars = 10,
        value = "",
        singleLine = false,
        onValueChanged = {},
        onClickSave = {},
        onCancel = {},
      )
    }
}
