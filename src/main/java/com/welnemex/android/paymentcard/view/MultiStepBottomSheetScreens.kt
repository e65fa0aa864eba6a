package com.welnemex.android.paymentcard.view

/**
 * The states of the multiple steps for the lost/stolen sheet to render
 */
enum class MultiStepBottomSheetScreens {

    /** The option selection screen */
    SELECTION,

    /** The submission screen for lost */
    SUBMISSION_LOST,

    /** The submission screen for stolen */
    SUBMISSION_STOLEN
}
