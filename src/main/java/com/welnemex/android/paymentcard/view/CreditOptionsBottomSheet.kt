/*
 * Renders the confirmation bottom sheets for credit card actions, chosen by the dialog type passed
 * in. CreditOptionBottomSheet sends each type to its own sheet. Lock, reorder and activate are
 * single-step sheets built on CardActionBottomSheet. Lost and stolen cards share a multi-step
 * flow: a Yes/No selection screen leads to one of two submission screens, each with a Back button.
 * The caller holds all state (current screen, both checkbox values) and passes it back in. These
 * composables only raise callbacks, so nothing changes on screen until the caller recomposes with
 * new values.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AnimatedContent
import com.welnemex.android.common.ui.compose.WelnemexCheckbox
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.paymentcard.R
import com.welnemex.android.paymentcard.presentation.CardManagementBottomSheetDialogType

/**
 * Shows the lost-or-stolen flow on its selection screen with neither box checked and no-op
 * callbacks, wrapped in the app theme so the theme colors and font sizes resolve.
 */
@Composable
private fun CreditOptionBottomSheetPreview() =
    WelnemexMobileTheme {
        CreditOptionBottomSheet(
            type = CardManagementBottomSheetDialogType.LOST_OR_STOLEN,
            creditCardNumberFormatted = "***** 1234",
            onSubmit = {},
            onDismiss = {},
            onScreenSelectionChanged = {},
            screenSelection = MultiStepBottomSheetScreens.SELECTION,
            onYesSelected = {},
            onNoSelected = {},
            yesChecked = false,
            noChecked = false,
        )
    }


/**
 * Stateless router. screenSelection, yesChecked and noChecked only matter for the lost/stolen
 * flow. The caller must update them from onScreenSelectionChanged, onYesSelected and onNoSelected,
 * or the flow will not advance.
 */
@Composable
fun CreditOptionBottomSheet(
    type: CardManagementBottomSheetDialogType,
    creditCardNumberFormatted: String,
    onSubmit: (CardManagementBottomSheetDialogType) -> Unit,
    onDismiss: () -> Unit,
    onScreenSelectionChanged: (MultiStepBottomSheetScreens) -> Unit,
    screenSelection: MultiStepBottomSheetScreens,
    onYesSelected: (Boolean) -> Unit,
    onNoSelected: (Boolean) -> Unit,
    yesChecked: Boolean,
    noChecked: Boolean,
) {
    // Any dialog type without a branch here falls into the empty else and renders nothing.
    when (type) {
        // All three lost/stolen types open the same flow. The type later passed to onSubmit (LOST
        // or STOLEN) comes from the user's answer, not from the type given here.
        CardManagementBottomSheetDialogType.LOST,
        CardManagementBottomSheetDialogType.STOLEN,
        CardManagementBottomSheetDialogType.LOST_OR_STOLEN ->
            CreditCardLostFraudBottomSheet(
                onDismiss = onDismiss, onSubmit = onSubmit,
                onScreenSelectionChanged = onScreenSelectionChanged, screenSelection = screenSelection,
                onYesSelected = onYesSelected, onNoSelected = onNoSelected,
                yesChecked = yesChecked, noChecked = noChecked
            )

        // Reorder and activate put the formatted card number into their body text. Lock and the
        // lost/stolen flow ignore it.
        CardManagementBottomSheetDialogType.REORDER ->
            CreditCardReorderBottomSheet(
                creditCardNumberFormatted = creditCardNumberFormatted,
                onSubmit = onSubmit, onDismiss = onDismiss
            )

        CardManagementBottomSheetDialogType.ACTIVATE ->
            CreditCardActivateBottomSheet(
                creditCardNumberFormatted = creditCardNumberFormatted,
                onSubmit = onSubmit, onDismiss = onDismiss
            )

        // The lock sheet only wires onSubmit and onDismiss. No second button is passed, so
        // CardActionBottomSheet's default for that parameter applies.
        CardManagementBottomSheetDialogType.LOCK_CARD -> CreditCardLockBottomSheet(
            onSubmit = onSubmit,
            onDismiss = onDismiss
        )

        else -> {}
    }
}

/**
 * The submit lambda is remembered with onSubmit as key. The child keeps the same instance across
 * recompositions and gets a new one only when the caller's callback changes.
 */
@Composable
private fun CreditCardLockBottomSheet(
    onSubmit: (CardManagementBottomSheetDialogType) -> Unit,
    onDismiss: () -> Unit,
) = CardActionBottomSheet(
    topMessage = R.string.are_you_sure_you_want_to_lock_your_card,
    bottomMessage = R.string.card_toggle_dialog_message.asStringProvider(),
    positiveButtonPair = stringResource(R.string.lock_card)
        to remember(onSubmit) { { onSubmit(CardManagementBottomSheetDialogType.LOCK_CARD) } },
    onDismiss = onDismiss
)

/**
 * Pairs the reorder message resource with the formatted card number as its argument, and passes
 * null for the second button.
 */
@Composable
private fun CreditCardReorderBottomSheet(
    creditCardNumberFormatted: String,
    onSubmit: (CardManagementBottomSheetDialogType) -> Unit,
    onDismiss: () -> Unit,
) = CardActionBottomSheet(
    topMessage = R.string.reorder_card,
    bottomMessage = StringProvider.stringProviderForResource(
        R.string.credit_card_reorder_message,
        creditCardNumberFormatted
    ),
    positiveButtonPair = stringResource(R.string.reorder_card)
        to remember(onSubmit) { { onSubmit(CardManagementBottomSheetDialogType.REORDER) } },
    onDismiss = onDismiss,
    negativeButtonPair = null
)

@Composable
private fun CreditCardActivateBottomSheet(
    creditCardNumberFormatted: String,
    onSubmit: (CardManagementBottomSheetDialogType) -> Unit,
    onDismiss: () -> Unit,
) = CardActionBottomSheet(
    topMessage = R.string.activate_card,
    bottomMessage = StringProvider.stringProviderForResource(
        R.string.activate_card_message_single_arg,
        creditCardNumberFormatted
    ),
    positiveButtonPair = stringResource(R.string.activate)
        to remember(onSubmit) { { onSubmit(CardManagementBottomSheetDialogType.ACTIVATE) } },
    onDismiss = onDismiss,
    negativeButtonPair = null
)

/**
 * Animates between the steps of the lost/stolen flow. The screen shown is whatever screenSelection
 * the caller passes, and each step reports navigation through onScreenSelectionChanged.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun CreditCardLostFraudBottomSheet(
    onDismiss: () -> Unit,
    onSubmit: (CardManagementBottomSheetDialogType) -> Unit,
    onScreenSelectionChanged: (MultiStepBottomSheetScreens) -> Unit,
    screenSelection: MultiStepBottomSheetScreens,
    onYesSelected: (Boolean) -> Unit,
    onNoSelected: (Boolean) -> Unit,
    yesChecked: Boolean,
    noChecked: Boolean,
) {
    // The screen value itself is the content key, so changing screenSelection swaps content with a
    // fade in and fade out. Recomposing with the same screen keeps the current content.
    AnimatedContent(
        targetState = screenSelection,
        transitionSpec = { fadeIn() with fadeOut() },
        contentKey = { it }
    ) { state ->
        when (state) {
            // The selection screen receives onScreenSelectionChanged as onSelection, so Continue
            // moves the flow by asking the caller to change screenSelection.
            MultiStepBottomSheetScreens.SELECTION -> CreditCardFraudulentActivitySelection(
                onDismiss = onDismiss,
                onSelection = onScreenSelectionChanged,
                onYesSelected = onYesSelected,
                onNoSelected = onNoSelected,
                yesChecked = yesChecked,
                noChecked = noChecked
            )

            // The SUBMISSION_LOST screen submits LOST. Its Back returns to SELECTION, where the
            // checkbox values the caller holds are still shown.
            MultiStepBottomSheetScreens.SUBMISSION_LOST -> CreditCardSTOLENFraudulentSubmission(
                onDismiss = onDismiss,
                onSubmit = remember(onSubmit) { { onSubmit(CardManagementBottomSheetDialogType.LOST) } },
                onBackClicked = remember(onScreenSelectionChanged) {
                    { onScreenSelectionChanged(MultiStepBottomSheetScreens.SELECTION) }
                }
            )

            // The SUBMISSION_STOLEN screen submits STOLEN. Back works the same as on the other
            // submission screen.
            MultiStepBottomSheetScreens.SUBMISSION_STOLEN -> CreditCardLOSTFraudulentSubmission(
                onDismiss = onDismiss,
                onSubmit = remember(onSubmit) { { onSubmit(CardManagementBottomSheetDialogType.STOLEN) } },
                onBackClicked = remember(onScreenSelectionChanged) {
                    { onScreenSelectionChanged(MultiStepBottomSheetScreens.SELECTION) }
                }
            )
        }
    }

}

/**
 * Submission step with a title, subtitle and warning body. The positive button runs onSubmit and
 * the negative button runs onBackClicked.
 */
@Composable
private fun CreditCardSTOLENFraudulentSubmission(
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Wraps onDismiss in a lambda remembered per onDismiss instance, so the sheet keeps one stable
    // dismiss callback between recompositions.
    val onDismissAction = remember(onDismiss) { { onDismiss() } }
    CardActionBottomSheet(
        topMessage = R.string.report_lost_card,
        secondaryTopMessage = R.string.report_your_card_as_lost,
        bottomMessage = R.string.this_will_deactivate_your_card_any_one_time_or_recurring_transactions_will_be_blocked.asStringProvider(),
        positiveButtonPair = stringResource(R.string.report_lost) to onSubmit,
        negativeButtonPair = stringResource(R.string.back) to onBackClicked,
        onDismiss = onDismissAction
    )
}

/**
 * Same layout, strings and wiring as the other submission composable. Only the onSubmit and
 * onBackClicked it receives differ.
 */
@Composable
private fun CreditCardLOSTFraudulentSubmission(
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val onDismissAction = remember(onDismiss) { { onDismiss() } }
    CardActionBottomSheet(
        topMessage = R.string.report_lost_card,
        secondaryTopMessage = R.string.report_your_card_as_lost,
        bottomMessage = R.string.this_will_deactivate_your_card_any_one_time_or_recurring_transactions_will_be_blocked.asStringProvider(),
        positiveButtonPair = stringResource(R.string.report_lost) to onSubmit,
        negativeButtonPair = stringResource(R.string.back) to onBackClicked,
        onDismiss = onDismissAction
    )
}

/**
 * Asks whether there was fraudulent activity. The Yes and No rows act as a two-option choice that
 * may also be left empty. Continue maps the choice to the next screen.
 */
@Composable
private fun CreditCardFraudulentActivitySelection(
    onDismiss: () -> Unit,
    onSelection: (MultiStepBottomSheetScreens) -> Unit,
    onYesSelected: (Boolean) -> Unit,
    onNoSelected: (Boolean) -> Unit,
    yesChecked: Boolean,
    noChecked: Boolean,
) {
    // The title and question sit outside the scrolling column, so they stay in place while the
    // options and button scroll.
    Column(modifier = Modifier.fillMaxWidth()) {
        val scrollState = rememberScrollState()

        CardActionBottomSheetTitle(title = stringResource(R.string.report_lost_card), onDismiss = onDismiss)

        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.is_there_fraudulent_activity_on_your_lost_card),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontWeight = FontWeight.Medium,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )

        // A Spacer that is only padded has no content, so this adds 4dp of height.
        Spacer(Modifier.padding(top = 4.dp))

        // Only the options, the gap and the Continue button scroll, driven by the scrollState
        // remembered above.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
        ) {
            // run gives each row its own scope, so the Yes and No rows can reuse the names label,
            // onClick and semanticsProperties.
            run {
                val label = stringResource(R.string.yes)

                // Yes and No are mutually exclusive: checking one clears the other
                val onClick =
                    remember(
                        yesChecked, onYesSelected, onNoSelected
                    ) {
                        { onYesSelected(!yesChecked); onNoSelected(false) }
                    }

                // The whole row, at least 48dp tall, is the touch target. Tapping the label or the
                // box runs the same onClick.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp)
                        .rippleClickable(onClick = onClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Sets the checkbox's accessibility description to the row label, remembered
                    // per label.
                    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit =
                        remember(label) { { contentDescription = label } }

                    // The row's onClick is the only handler wired here, so every toggle goes
                    // through it. The box just mirrors yesChecked.
                    WelnemexCheckbox(
                        checked = yesChecked,
                        onCheckedChange = null,
                        modifier = Modifier
                            .semantics(properties = semanticsProperties)
                            .padding(16.dp),
                    )

                    Text(
                        text = label,
                        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp
                    )
                }
            }

            // Mirror of the Yes row. Example: with yes=true and no=false, tapping No calls
            // onYesSelected(false) and onNoSelected(true). Tapping No again calls
            // onNoSelected(false), which leaves both unchecked.
            run {
                val label = stringResource(R.string.no)

                // noChecked is a key because the lambda reads it. Without it, a remembered lambda
                // would keep the old value and send the same toggle result on every tap.
                val onClick =
                    remember(
                        onYesSelected, onNoSelected, noChecked
                    ) {
                        { onYesSelected(false); onNoSelected(!noChecked) }
                    }

                // Same 48dp minimum-height clickable row as the Yes option.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 48.dp)
                        .rippleClickable(onClick = onClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit =
                        remember(label) { { contentDescription = label } }

                    // Display-only checkbox bound to noChecked, with the label as its content
                    // description.
                    WelnemexCheckbox(
                        checked = noChecked,
                        onCheckedChange = null,
                        modifier = Modifier
                            .semantics(properties = semanticsProperties)
                            .padding(16.dp)
                    )

                    Text(
                        text = label,
                        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp
                    )
                }
            }

            // Padding of 40dp on every side of an empty Spacer gives it 80dp of height (and width)
            // before the button.
            Spacer(Modifier.padding(40.dp))

            // Continue is disabled only when neither box is checked. Because each tap clears the
            // other box, at most one is checked when it is enabled.
            WelnemexPrimaryButton(
                text = stringResource(R.string.continue_string),
                state = if (!yesChecked && !noChecked)
                    WelnemexPrimaryButtonState.DISABLED
                else
                    WelnemexPrimaryButtonState.ENABLED,
                // Fraudulent activity (Yes) leads to the stolen submission, otherwise to the lost one
                onClick = remember(
                    yesChecked, onSelection
                ) {
                    {
                        // yesChecked=true leads to SUBMISSION_STOLEN. Otherwise noChecked must be
                        // true (the button is disabled when both are false), which leads to
                        // SUBMISSION_LOST. The remember keys include yesChecked so this reads the
                        // current answer.
                        onSelection(
                            if (yesChecked) MultiStepBottomSheetScreens.SUBMISSION_STOLEN
                            else MultiStepBottomSheetScreens.SUBMISSION_LOST
                        )
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
    }
}
