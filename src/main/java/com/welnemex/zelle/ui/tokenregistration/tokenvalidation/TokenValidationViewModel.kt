package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue

internal fun tooManyTokensErrorDialog() =
    ConfirmationDialogViewState(
        true,
        message = StringProvider.stringProviderForResource(R.string.zelle_you_have_exceeded_token_limit),
        positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_ok)
    )

/**
 * The format arguments go in placeholder order: token, enrolled institution, current institution.
 * A null token becomes an empty string.
 */
internal fun tokenTakeOverDialog(
    token: Token?,
    enrolledInstitutionName: String?,
    currentInstitutionName: String?
) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_token_takeover_already_enrolled_with_zelle),
        StringProvider.stringProviderForResource(
            R.string.zelle_token_takeover_rationale,
            token?.formattedValue.orEmpty(),
            enrolledInstitutionName.orEmpty(),
            currentInstitutionName.orEmpty(),
        ),
        StringProvider.stringProviderForResource(R.string.zelle_token_takeover_yes_continue),
        StringProvider.stringProviderForResource(R.string.zelle_token_takeover_no_thanks),
    )

/**
 * Only acknowledges; the single-token variant below offers adding a new token instead.
 */
internal fun restrictedTokenMultipleErrorDialog(tokenType: TokenType?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
        when (tokenType) {
            // PHONE and EMAIL have their own wording; a null or any other type falls to the
            // generic text.
            TokenType.PHONE -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token)
            TokenType.EMAIL -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token)
            else -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_token)
        },
        StringProvider.stringProviderForResource(R.string.zelle_got_it)
    )

internal fun restrictedTokenSingleErrorDialog(tokenType: TokenType?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
        when (tokenType) {
            TokenType.PHONE -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token_add_another)
            TokenType.EMAIL -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token_add_another)
            else -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_token_add_another)
        },
        StringProvider.stringProviderForResource(R.string.zelle_add_new)
    )

/**
 * Two buttons, contact support or cancel, so the click handler must tell them apart.
 */
internal fun blacklistedErrorDialog(tokenType: TokenType?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
        when (tokenType) {
            TokenType.PHONE -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token_contact_service)
            TokenType.EMAIL -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token_contact_service)
            else -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_token_contact_service)
        },
        StringProvider.stringProviderForResource(R.string.zelle_contact_support),
        StringProvider.stringProviderForResource(R.string.zelle_cancel)
    )

/**
 * A null token is shown as an empty string in the message.
 */
internal fun tokenTakeOverErrorDialog(token: Token?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
        StringProvider.stringProviderForResource(
            R.string.zelle_we_are_unable_to_enroll_you,
            token?.formattedValue.orEmpty()
        ),
        StringProvider.stringProviderForResource(R.string.zelle_try_again)
    )

/**
 * Offers resend or cancel instead of a single acknowledgement.
 */
internal fun tokenTakeoverExpiredErrorDialog() =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_code_has_expired),
        StringProvider.stringProviderForResource(R.string.zelle_resend_code_to_continue),
        StringProvider.stringProviderForResource(R.string.zelle_resend),
        StringProvider.stringProviderForResource(R.string.zelle_cancel),
    )

internal fun invalidPhoneErrorDialog() =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_not_a_valid_mobile_number),
        StringProvider.stringProviderForResource(R.string.zelle_requires_mobile_phone_number),
        StringProvider.stringProviderForResource(R.string.zelle_ok)
    )

internal fun invalidEmailErrorDialog() =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_not_a_valid_email),
        StringProvider.stringProviderForResource(R.string.zelle_requires_valid_email),
        StringProvider.stringProviderForResource(R.string.zelle_ok)
    )
