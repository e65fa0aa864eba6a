/*
 * Shows the debit card action bottom sheets in Compose. DebitOptionBottomSheet picks one sheet for
 * each handled CardManagementBottomSheetDialogType, and each action screen is a
 * CardActionBottomSheet given a title resource, a message and buttons as label-to-callback pairs.
 * Every confirm button calls onSubmit with the type it stands for, so the caller learns which
 * action was confirmed. The combined lost-or-stolen flow keeps no state of its own: the caller
 * passes screenSelection in and gets changes through onScreenSelectionChanged, and the sheet fades
 * between a selection screen and a submission screen for the chosen case.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AnimatedContent
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.paymentcard.R
import com.welnemex.android.paymentcard.presentation.CardManagementBottomSheetDialogType

/**
 * Routes the caller's data to the sheet for the given type. debitCardLostStolenMessage serves the
 * LOST, STOLEN and LOST_OR_STOLEN sheets, the card number serves REORDER and ACTIVATE, and
 * screenSelection and onScreenSelectionChanged are read only for LOST_OR_STOLEN. Any type not
 * named in the when draws nothing.
 */
@Composable
internal fun DebitOptionBottomSheet(
    type: CardManagementBottomSheetDialogType,
    debitCardNumberFormatted: String,
    debitCardLostStolenMessage: String,
    debitReorderCardFee: String,
    onDismiss: () -> Unit,
    onSubmit: (type: CardManagementBottomSheetDialogType) -> Unit,
    onScreenSelectionChanged: (selection: MultiStepBottomSheetScreens) -> Unit,
    screenSelection: MultiStepBottomSheetScreens,
) {
    when (type) {
        CardManagementBottomSheetDialogType.LOST ->
            DebitCardLostBottomSheet(
                debitCardLostStolenMessage = debitCardLostStolenMessage,
                onDismiss = onDismiss,
                onSubmit = onSubmit
            )
        CardManagementBottomSheetDialogType.STOLEN ->
            DebitCardStolenBottomSheet(
                debitCardLostStolenMessage = debitCardLostStolenMessage,
                onDismiss = onDismiss,
                onSubmit = onSubmit
            )
        // The same lost/stolen message is passed here under the parameter name
        // debitCardLostStolenInstitutionMessage, and the screen state is handed through unchanged,
        // because this sheet never holds the current step itself.
        CardManagementBottomSheetDialogType.LOST_OR_STOLEN ->
            DebitCardLostStolenBottomSheet(
                debitCardLostStolenInstitutionMessage = debitCardLostStolenMessage,
                onDismiss = onDismiss,
                onSubmit = onSubmit,
                onScreenSelectionChanged = onScreenSelectionChanged,
                screenSelection = screenSelection
            )
        CardManagementBottomSheetDialogType.REORDER ->
            DebitCardReorderBottomSheet(
                debitCardNumberFormatted = debitCardNumberFormatted,
                debitReorderCardFee = debitReorderCardFee,
                onDismiss = onDismiss,
                onSubmit = onSubmit
            )
        CardManagementBottomSheetDialogType.ACTIVATE ->
            DebitCardActivateBottomSheet(
                debitCardNumberFormatted = debitCardNumberFormatted,
                onDismiss = onDismiss,
                onSubmit = onSubmit
            )
        CardManagementBottomSheetDialogType.LOCK_CARD ->
            DebitCardLockBottomSheet(
                onDismiss = onDismiss,
                onSubmit = onSubmit
            )
        else ->
            Unit // no bottom sheet
    }
}

/**
 * The body text is a plain string resource wrapped as a StringProvider with no format arguments.
 * No negativeButtonPair is given, so CardActionBottomSheet's own default for that parameter
 * applies, and confirming reports LOCK_CARD.
 */
@Composable
private fun DebitCardLockBottomSheet(
    onDismiss: () -> Unit,
    onSubmit: (type: CardManagementBottomSheetDialogType) -> Unit
) {
    CardActionBottomSheet(
        topMessage = R.string.are_you_sure_you_want_to_lock_your_card,
        bottomMessage = R.string.card_toggle_dialog_message.asStringProvider(),
        onDismiss = onDismiss,
        positiveButtonPair = stringResource(R.string.lock_card) to { onSubmit(CardManagementBottomSheetDialogType.LOCK_CARD) }
    )
}

/**
 * The card number fills the single placeholder of the activation message. negativeButtonPair is
 * passed as null, so the sheet offers only the Activate button. The dismiss lambda just forwards
 * to onDismiss.
 */
@Composable
private fun DebitCardActivateBottomSheet(
    debitCardNumberFormatted: String,
    onDismiss: () -> Unit,
    onSubmit: (type: CardManagementBottomSheetDialogType) -> Unit
) {
    CardActionBottomSheet(
        topMessage = R.string.activate_card,
        bottomMessage = StringProvider.stringProviderForResource(
            R.string.activate_card_message_single_arg,
            debitCardNumberFormatted
        ),
        onDismiss = { onDismiss() },
        positiveButtonPair = stringResource(R.string.activate) to { onSubmit(CardManagementBottomSheetDialogType.ACTIVATE) },
        negativeButtonPair = null
    )
}

/**
 * The message resource takes two format arguments in this order: the formatted card number first,
 * then the fee. Swapping them would put each value in the other's placeholder. The same resource
 * labels both the title and the confirm button.
 */
@Composable
private fun DebitCardReorderBottomSheet(
    debitCardNumberFormatted: String,
    debitReorderCardFee: String,
    onDismiss: () -> Unit,
    onSubmit: (type: CardManagementBottomSheetDialogType) -> Unit
) {
    CardActionBottomSheet(
        topMessage = R.string.reorder_card,
        bottomMessage = StringProvider.stringProviderForResource(
            R.string.reorder_card_dialog_message_with_fee,
            debitCardNumberFormatted,
            debitReorderCardFee
        ),
        onDismiss = onDismiss,
        positiveButtonPair = stringResource(R.string.reorder_card) to { onSubmit(CardManagementBottomSheetDialogType.REORDER) },
        negativeButtonPair = null
    )
}

/**
 * Same layout as the lost sheet. It differs only in its resources and in reporting STOLEN. The
 * message arrives already formatted and is wrapped as a StringProvider, and Cancel runs onDismiss,
 * so it closes the sheet just as dismissing does.
 */
@Composable
private fun DebitCardStolenBottomSheet(
    debitCardLostStolenMessage: String,
    onDismiss: () -> Unit,
    onSubmit: (type: CardManagementBottomSheetDialogType) -> Unit
) {
    CardActionBottomSheet(
        topMessage = R.string.report_stolen,
        secondaryTopMessage = R.string.report_your_card_as_stolen,
        bottomMessage = debitCardLostStolenMessage.asStringProvider(),
        onDismiss = onDismiss,
        positiveButtonPair = stringResource(R.string.report_stolen) to { onSubmit(CardManagementBottomSheetDialogType.STOLEN) },
        negativeButtonPair = stringResource(R.string.cancel) to onDismiss
    )
}

/**
 * Reports LOST on confirm. Cancel is wired to the same onDismiss the sheet uses for closing, so
 * both paths end the dialog the same way.
 */
@Composable
private fun DebitCardLostBottomSheet(
    debitCardLostStolenMessage: String,
    onDismiss: () -> Unit,
    onSubmit: (type: CardManagementBottomSheetDialogType) -> Unit
) {
    CardActionBottomSheet(
        topMessage = R.string.report_lost,
        secondaryTopMessage = R.string.report_your_card_as_lost,
        bottomMessage = debitCardLostStolenMessage.asStringProvider(),
        onDismiss = onDismiss,
        positiveButtonPair = stringResource(R.string.report_lost) to { onSubmit(CardManagementBottomSheetDialogType.LOST) },
        negativeButtonPair = stringResource(R.string.cancel) to onDismiss
    )
}

/**
 * AnimatedContent redraws whenever the caller changes screenSelection, fading the old screen out
 * while the new one fades in. contentKey uses the enum value itself, so each step counts as
 * distinct content. The infix with comes from the experimental animation API, which is why the
 * opt-in is needed.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun DebitCardLostStolenBottomSheet(
    debitCardLostStolenInstitutionMessage: String,
    onDismiss: () -> Unit,
    onSubmit: (type: CardManagementBottomSheetDialogType) -> Unit,
    onScreenSelectionChanged: (selection: MultiStepBottomSheetScreens) -> Unit,
    screenSelection: MultiStepBottomSheetScreens,
) {
    AnimatedContent(
        targetState = screenSelection,
        transitionSpec = { fadeIn() with fadeOut() },
        contentKey = { it },
        content = { screen ->
            when (screen) {
                // Tapping a row here only asks the caller to switch steps. The screen changes once
                // the caller passes the new value back as screenSelection.
                MultiStepBottomSheetScreens.SELECTION ->
                    DebitCardLostStolenActivitySelection(
                        onDismiss = onDismiss,
                        onSelection = onScreenSelectionChanged
                    )
                // Both submission steps share one layout and differ in the subtitle and in the
                // type sent to onSubmit. LOST and STOLEN are the same types the standalone sheets
                // report, so the caller handles both flows alike.
                MultiStepBottomSheetScreens.SUBMISSION_LOST ->
                    DebitCardLostStolenActivitySubmission(
                        secondaryHeader = R.string.report_your_card_as_lost,
                        debitCardLostStolenInstitutionMessage = debitCardLostStolenInstitutionMessage,
                        onDismiss = onDismiss,
                        positiveButton = stringResource(R.string.report_lost) to { onSubmit(CardManagementBottomSheetDialogType.LOST) },
                        onBackPressed = { onScreenSelectionChanged(MultiStepBottomSheetScreens.SELECTION) }
                    )
                MultiStepBottomSheetScreens.SUBMISSION_STOLEN ->
                    DebitCardLostStolenActivitySubmission(
                        secondaryHeader = R.string.report_your_card_as_stolen,
                        debitCardLostStolenInstitutionMessage = debitCardLostStolenInstitutionMessage,
                        onDismiss = onDismiss,
                        positiveButton = stringResource(R.string.report_stolen) to { onSubmit(CardManagementBottomSheetDialogType.STOLEN) },
                        onBackPressed = { onScreenSelectionChanged(MultiStepBottomSheetScreens.SELECTION) }
                    )
            }
        }
    )
}

/**
 * Submission step of the lost-or-stolen flow. Its title is fixed and secondaryHeader is a string
 * resource id. The second button is labelled Back and runs onBackPressed instead of onDismiss, so
 * it returns to the selection step rather than closing the sheet.
 */
@Composable
private fun DebitCardLostStolenActivitySubmission(
    secondaryHeader: Int,
    debitCardLostStolenInstitutionMessage: String,
    onDismiss: () -> Unit,
    positiveButton: Pair<String, () -> Unit>,
    onBackPressed: () -> Unit
) = CardActionBottomSheet(
    topMessage = R.string.report_lost_slash_stolen,
    secondaryTopMessage = secondaryHeader,
    bottomMessage = debitCardLostStolenInstitutionMessage.asStringProvider(),
    onDismiss = onDismiss,
    positiveButtonPair = positiveButton,
    negativeButtonPair = stringResource(R.string.back) to onBackPressed
)

/**
 * Selection step. It has a title row with a dismiss action and two tappable rows that report
 * SUBMISSION_LOST or SUBMISSION_STOLEN through onSelection, inside a column that scrolls
 * vertically when space is short.
 */
@Composable
private fun DebitCardLostStolenActivitySelection(
    onDismiss: () -> Unit,
    onSelection: (selection: MultiStepBottomSheetScreens) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardActionBottomSheetTitle(
            onDismiss = onDismiss,
            title = stringResource(R.string.report_card_lost_slash_stolen)
        )

        // A Spacer's padding becomes its size, so this adds a 4 dp gap below the title.
        Spacer(modifier = Modifier.padding(top = 4.dp))

        // The clickable modifier sits outside defaultMinSize, so the ripple and tap area cover the
        // whole row, which is at least 48 dp tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .rippleClickable(onClick = { onSelection(MultiStepBottomSheetScreens.SUBMISSION_LOST) })
                .defaultMinSize(minHeight = 48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with the theme's body text color, and its content description
            // gives screen readers a label for the row.
            Image(
                painter = painterResource(id = R.drawable.icon_help),
                contentDescription = stringResource(R.string.lost),
                modifier = Modifier.padding(start = 16.dp),
                colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextThemeColor)
            )

            // This zero-height spacer leaves a 20 dp horizontal gap between the icon and the
            // label.
            Spacer(modifier = Modifier.padding(start = 20.dp))

            Text(
                text = stringResource(R.string.my_card_is_lost),
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                fontWeight = FontWeight.Medium
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .rippleClickable(onClick = { onSelection(MultiStepBottomSheetScreens.SUBMISSION_STOLEN) })
                .defaultMinSize(minHeight = 48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_hacker),
                contentDescription = stringResource(R.string.stolen),
                modifier = Modifier.padding(start = 16.dp),
                colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextThemeColor)
            )

            Spacer(modifier = Modifier.padding(start = 20.dp))

            Text(
                text = stringResource(R.string.my_card_was_stolen),
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                fontWeight = FontWeight.Medium
            )

            // A zero-width spacer 60 dp tall: in a Row it lifts this row's height to at least 60
            // dp, above the 48 dp minimum set on the modifier.
            Spacer(modifier = Modifier.padding(top = 60.dp))
        }

        // padding(80.dp) on all sides makes this spacer 160 dp by 160 dp, leaving 160 dp of empty
        // space below the two rows.
        Spacer(modifier = Modifier.padding(80.dp))
    }
}

@DevicePreviews
@Composable
private fun DebitOptionBottomSheetPreview() {
    WelnemexMobileTheme {
    }
}
