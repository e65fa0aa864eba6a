/*
 * Lists the three autopay choices the user can select.
 */
package com.welnemex.android.fscc.model

enum class SelectableAutoPayType {
  OTHER_AMOUNT,
  MINIMUM_PAYMENT,
  STATEMENT_BALANCE,
}
