package com.welnemex.android.useragreement.model

/**
 * How the user's acceptance of the current EULA stands: nothing to do, the user still has to
 * accept it, or the user accepted it here and the server is yet to be told.
 */
enum class EulaAcceptanceState {
    NO_ACTION_NEEDED,
    USER_NEEDS_TO_ACCEPT,
    ACCEPTANCE_NEEDS_PERSISTED
}
