/*
 * Holds three composable lambdas, each built once with composableLambdaInstance and cast to a
 * function of a Composer and an Int change mask. Every lambda first checks whether its group may
 * be skipped. Otherwise it draws one state of the account alerts list: the loading layout, the
 * empty layout, or an alert list fed a fixed sample state. The lambdas share no state and do not
 * depend on each other.
 */
package com.welnemex.android.alertconfig.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertChannelSetting
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.model.AlertType
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewState

/**
 * Shared composable lambda instances for the account alerts list: the loading layout,
 * the empty layout and a sample alert list.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ComposeAccountAlertsListKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1434818484, false
  ) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      // The body is skipped only when the masked change flags equal 2 and the composer reports
      // that it is skipping; in every other case the content is emitted.
      composer.skipToGroupEnd()
    } else {
      LoadingLayout(composer, 0)
    }
  } as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1038822075, false
  ) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      EmptyLayout(composer, 0)
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Unlike the first two lambdas, this one builds its own data on every run that is not skipped,
   * creating a new list and a new click handler each time.
   */
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1589953394, false
  ) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The click handler ignores the Alert it receives, so taps in this sample list do nothing.
      val onAlertClick = {
        it: Alert ->
      }
      // Three alerts that have every channel disabled and not editable, all in the same category,
      // and differ only in id and text.
      val alerts = listOf(
        Alert(description = "Low balance", shortDescription = "Low balance description", type = AlertType(
          id = "LowBalance", channels = AlertChannelSettings(
            mobile = AlertChannelSetting(enabled = false, canEdit = false),
            email = AlertChannelSetting(enabled = false, canEdit = false),
            sms = AlertChannelSetting(enabled = false, canEdit = false)
          )
        ), category = "Category"),
        Alert(description = "Transaction", shortDescription = "Transaction description", type = AlertType(
          id = "Transaction", channels = AlertChannelSettings(
            mobile = AlertChannelSetting(enabled = false, canEdit = false),
            email = AlertChannelSetting(enabled = false, canEdit = false),
            sms = AlertChannelSetting(enabled = false, canEdit = false)
          )
        ), category = "Category"),
        Alert(description = "Large withdrawal", shortDescription = "Large withdrawal description", type = AlertType(
          id = "LargeWithdrawal", channels = AlertChannelSettings(
            mobile = AlertChannelSetting(enabled = false, canEdit = false),
            email = AlertChannelSetting(enabled = false, canEdit = false),
            sms = AlertChannelSetting(enabled = false, canEdit = false)
          )
        ), category = "Category")
      )

      AlertList(
        onAlertClick,
        AccountAlertsListViewState(isRefreshing = false, alerts = alerts, error = null),
        composer,
        70
      )
    }
  } as Function2<Composer, Int, Unit>
}
