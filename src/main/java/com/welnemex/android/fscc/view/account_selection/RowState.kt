/*
 * The three display states a row in the account selection can take.
 */
package com.welnemex.android.fscc.view.account_selection

enum class RowState {
    NORMAL,
    SELECTED,
    DISABLED
}
