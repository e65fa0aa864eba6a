/*
 * Composable extensions that turn ACH model values into localized display text through
 * stringResource, so they can only be called during composition. Each when is used as an
 * expression over the enum, so the compiler requires every constant to be handled.
 */
package com.welnemex.android.ach.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnemex.android.account.common.maskAccountNumber
import com.welnemex.android.ach.R
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.model.AchOffsetAccountType
import com.welnemex.android.ach.model.AchSecCode

@Composable
fun AchSecCode.codeString(): String {
    return when (this) {
        AchSecCode.PPD -> stringResource(R.string.sec_code_ppd_code)
        AchSecCode.CCD -> stringResource(R.string.sec_code_ccd_code)
        AchSecCode.CTX -> stringResource(R.string.sec_code_ctx_code)
        AchSecCode.WEB -> stringResource(R.string.sec_code_web_code)
        AchSecCode.TEL -> stringResource(R.string.sec_code_tel_code)
    }
}

@Composable
fun AchSecCode.descriptionString(): String {
    return when (this) {
        AchSecCode.PPD -> stringResource(R.string.sec_code_ppd_description)
        AchSecCode.CCD -> stringResource(R.string.sec_code_ccd_description)
        AchSecCode.CTX -> stringResource(R.string.sec_code_ctx_description)
        AchSecCode.WEB -> stringResource(R.string.sec_code_web_description)
        AchSecCode.TEL -> stringResource(R.string.sec_code_tel_description)
    }
}

@Composable
fun AchOffsetAccount.nameAndNumberDisplayString(): String {
    // Fallback order: a non-blank name wins; otherwise the account type picks a generic label. For
    // example, a blank name with the Savings type shows the savings label, and any other type
    // shows the unknown label.
    val name = if (name.isNotBlank()) {
        name
    } else if (accountType == AchOffsetAccountType.Checking) {
        stringResource(R.string.checking_account)
    } else if (accountType == AchOffsetAccountType.Savings) {
        stringResource(R.string.savings_account)
    } else {
        stringResource(R.string.unknown_account)
    }
    val last4MaskedNumber = maskAccountNumber(maskedOffsetAccountNumber)
    // Yields the label followed by the masked number in parentheses.
    return "$name ($last4MaskedNumber)"
}
