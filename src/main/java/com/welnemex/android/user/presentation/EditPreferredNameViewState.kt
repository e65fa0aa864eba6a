package com.welnemex.android.user.presentation

/** Where editing the preferred name stands; each saving state blocks other actions. */
sealed class EditPreferredNameViewState {
    object Editing : EditPreferredNameViewState()

    object SavingUpdate : EditPreferredNameViewState()

    object SuccessfulUpdate : EditPreferredNameViewState()

    /** The user is asked to confirm removing the name. */
    object DeleteNameConfirmation : EditPreferredNameViewState()

    object SavingDeletion : EditPreferredNameViewState()

    object SuccessfulDeletion : EditPreferredNameViewState()

    object DisallowedCharacterError : EditPreferredNameViewState()

    object GenericError : EditPreferredNameViewState()
}
