package com.welnemex.android.common.ui.dialog

import android.os.Parcelable
import arrow.core.Either
import com.welnemex.android.common.ui.StringProvider
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Texts and button states of a confirmation dialog.
 */
@Parcelize
data class ConfirmationDialogViewState private constructor(
    val userRequiredToPressButton: Boolean,
    val title: StringProvider?,
    val message: StringProvider?,
    val positiveButtonText: StringProvider?,
    val negativeButtonText: StringProvider?,
    val neutralButtonText: StringProvider?,
    val forceButtonsToVertical: Boolean,
    val showProgressForPositiveButton: Boolean,
    val showProgressForNeutralButton: Boolean,
    val showProgressForNegativeButton: Boolean
) : Parcelable {

    /**
     * Buttons here are text only. The positive text is required and no progress is shown, so
     * buttons stay enabled.
     */
    constructor(
        userRequiredToPressButton: Boolean = false,
        title: StringProvider? = null,
        message: StringProvider?,
        positiveButtonText: StringProvider,
        negativeButtonText: StringProvider? = null,
        neutralButtonText: StringProvider? = null,
        forceButtonsToVertical: Boolean = false
    ) : this(
        userRequiredToPressButton,
        title,
        message,
        positiveButtonText,
        negativeButtonText,
        neutralButtonText,
        forceButtonsToVertical,
        showProgressForPositiveButton = false,
        showProgressForNeutralButton = false,
        showProgressForNegativeButton = false
    )

    /**
     * A dialog with a title, a message and two text buttons; unless [canBeCancelled], the user has
     * to press one of them. [canBeCancelled] comes last, so that positional calls of the constructor
     * above never land here.
     */
    constructor(
        titleTextProvider: StringProvider?,
        messageTextProvider: StringProvider?,
        positiveButtonTextProvider: StringProvider,
        negativeButtonTextProvider: StringProvider?,
        canBeCancelled: Boolean = false,
    ) : this(
        userRequiredToPressButton = !canBeCancelled,
        title = titleTextProvider,
        message = messageTextProvider,
        positiveButtonText = positiveButtonTextProvider,
        negativeButtonText = negativeButtonTextProvider,
    )

    /**
     * A dialog with text buttons whose user has to answer it when it shows an error.
     */
    constructor(
        showError: Boolean = false,
        title: StringProvider? = null,
        message: StringProvider?,
        positiveButton: StringProvider,
        negativeButton: StringProvider? = null,
    ) : this(
        userRequiredToPressButton = showError,
        title = title,
        message = message,
        positiveButtonText = positiveButton,
        negativeButtonText = negativeButton,
    )

    /**
     * A dialog with a title, a message and one button; [userRequiredToPressButton] keeps it open
     * until the button is pressed.
     */
    constructor(
        userRequiredToPressButton: Boolean,
        titleText: StringProvider?,
        messageText: StringProvider?,
        positiveButtonText: StringProvider,
    ) : this(
        userRequiredToPressButton = userRequiredToPressButton,
        title = titleText,
        message = messageText,
        positiveButtonText = positiveButtonText,
    )

    /**
     * A message with a button that confirms and, optionally, one that declines.
     */
    constructor(
        message: StringProvider?,
        confirmationText: StringProvider,
        denialText: StringProvider? = null,
    ) : this(
        message = message,
        positiveButtonText = confirmationText,
        negativeButtonText = denialText,
    )

    /**
     * A dialog whose neutral button shows only when [neutralButtonVisible].
     */
    constructor(
        title: StringProvider? = null,
        body: StringProvider?,
        positiveButtonText: StringProvider,
        negativeButtonText: StringProvider? = null,
        neutralButtonText: StringProvider? = null,
        neutralButtonVisible: Boolean = false,
    ) : this(
        title = title,
        message = body,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        neutralButtonText = neutralButtonText.takeIf { neutralButtonVisible },
    )

    /**
     * These values are not parcelled; they are recomputed whenever the primary constructor runs,
     * including on restore.
     */
    @IgnoredOnParcel
    private val hasNegativeContent: Boolean =
        negativeButtonText != null || showProgressForNegativeButton

    @IgnoredOnParcel
    private val hasNeutralContent: Boolean =
        neutralButtonText != null || showProgressForNeutralButton

    /**
     * Two secondary buttons stack vertically even when not forced, e.g. negative "Cancel" plus
     * neutral "Later".
     */
    @IgnoredOnParcel
    val shouldDisplayVertically: Boolean =
        forceButtonsToVertical || (hasNegativeContent && hasNeutralContent)

    // Buttons are disabled while any of them shows progress
    @IgnoredOnParcel
    val buttonsEnabled: Boolean =
        !(showProgressForPositiveButton || showProgressForNeutralButton || showProgressForNegativeButton)

    /**
     * Left means the button shows progress and has no text, and Right carries its text. By default
     * the user must press a button when any button shows progress.
     */
    constructor(
        title: StringProvider? = null,
        message: StringProvider?,
        forceButtonsToVertical: Boolean = false,
        positiveButton: Either<Progress, StringProvider>,
        neutralButton: Either<Progress, StringProvider>? = null,
        negativeButton: Either<Progress, StringProvider>? = null,
        userRequiredToPressButton: Boolean =
            listOf(positiveButton, neutralButton, negativeButton).any { it?.isLeft() == true },
    ) : this(
        userRequiredToPressButton,
        title,
        message,
        positiveButton.getOrNull(),
        negativeButton?.getOrNull(),
        neutralButton?.getOrNull(),
        forceButtonsToVertical,
        showProgressForPositiveButton = positiveButton.isLeft(),
        showProgressForNeutralButton = neutralButton?.isLeft() == true,
        showProgressForNegativeButton = negativeButton?.isLeft() == true
    )
}
