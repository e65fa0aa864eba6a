package com.welnemex.android.settings.presentation.agguserprofile

import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.isValidUSNumber

/**
 * Requires every field to be valid and at least one to differ. Phones compare sanitized, so
 * formatting-only edits don't count.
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
