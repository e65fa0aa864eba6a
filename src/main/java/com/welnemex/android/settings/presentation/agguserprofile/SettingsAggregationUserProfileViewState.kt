/*
 * Holds the fields of the aggregation user's profile form and derives three things from them: a
 * loading message, an error dialog and whether the form can be submitted. The two derived
 * properties read only their own flag. submitEnabled checks the typed fields against originalUser.
 */
package com.welnemex.android.settings.presentation.agguserprofile

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.isValidUSNumber

/**
 * The aggregation user's editable profile: the fields as typed, and the user as stored to compare
 * them with.
 */
data class SettingsAggregationUserProfileViewState(
  val isLoading: Boolean = false,
  val originalUser: UserVo? = null,
  val showAddPhotoOptions: Boolean = false,
  val firstName: String = "",
  val lastName: String = "",
  val email: String = "",
  val phoneNumber: String = "",
  val showErrorDialog: Boolean = false,
) {
  /**
   * Gives the please-wait text only while isLoading is true, and null otherwise.
   */
  val progressMessage: StringProvider?
    get() = if (isLoading) R.string.please_wait.asStringProvider() else null

  /**
   * A new dialog state is built on each read whenever showErrorDialog is set, and null means no
   * dialog.
   */
  val errorDialog: ConfirmationDialogViewState?
    get() = if (showErrorDialog) {
      ConfirmationDialogViewState(
        message = R.string.oops_something_went_wrong_on_our_end.asStringProvider(),
        confirmationText = R.string.ok.asStringProvider(),
      )
    } else {
      null
    }
}

/**
 * True only when all four fields are valid and at least one differs from originalUser. Phone
 * numbers are compared only after both pass through StringUtil.sanitizeUSPhoneNumber. If
 * originalUser is null, any valid input counts as changed, because a non-null first name never
 * equals null.
 */
fun SettingsAggregationUserProfileViewState.submitEnabled(): Boolean =
  listOf(
      firstName.isNotBlank(),
      lastName.isNotBlank(),
      StringUtil.isEmailValid(email),
      isValidUSNumber(phoneNumber),
    )
    .all { it } &&
    listOf(
        firstName != originalUser?.firstName,
        lastName != originalUser?.lastName,
        email != originalUser?.email,
        StringUtil.sanitizeUSPhoneNumber(phoneNumber) !=
          StringUtil.sanitizeUSPhoneNumber(originalUser?.phoneNumber),
      )
      .any { it }
