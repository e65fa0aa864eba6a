/*
 * Holds four shared composable lambdas that each draw FromAccountRow with a fixed sample
 * FromAccount, an empty click handler and true as the third argument. Between them they cover an
 * internal account with a balance, an external account, no selection and an unknown account. Each
 * lambda is built once, as a field of this object, so every reader gets the same instance. The
 * integer given to composableLambdaInstance is that lambda's fixed key.
 */
package com.welnemex.android.fscc.view.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.FromAccount
import com.welnemex.android.fscc.model.SelectableAccount

import java.math.BigDecimal

internal object ComposableSingletonsFromAccountRowKt {
  // Each lambda renders only when its group can't be skipped.
  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1157379137, false, @Composable { composer: Composer, i: Int ->
    if ((i and 0b1011) != 0b0010 || !composer.skipping) {
      // The mask test works like this: with i = 2, i and 0b1011 gives 0b0010, so the row is drawn
      // only when the composer is not skipping. With i = 0, 1 or 3 the masked value differs from
      // 0b0010, so the row is always drawn.
      FromAccountRow(
          FromAccount.ValidAccount(
              SelectableAccount.Internal(
                  AccountId("A"), "Name", "12345", DisplayBalance(BigDecimal.TEN,
                  "Label".asStringProvider())
              )
          ), {}, true
      )
    } else {
      // Jumps to the end of this group, so the content drawn before is kept and not rebuilt.
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -22215985, false, @Composable { composer: Composer, i: Int ->
    if ((i and 0b1011) != 0b0010 || !composer.skipping) {
      // The external variant carries no DisplayBalance, only an id and three strings, unlike the
      // internal sample above.
      FromAccountRow(
          FromAccount.ValidAccount(
              SelectableAccount.External(
                  ExternalTransferAccountId("A"), "Name", "Institution", "x12345"
              )
          ), {}, true
      )
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1767193275, false, @Composable { composer: Composer, i: Int ->
    if ((i and 0b1011) != 0b0010 || !composer.skipping) {
      // NoAccountSelected takes no data, so it shows how the row looks with nothing chosen.
      FromAccountRow(FromAccount.NoAccountSelected, {}, true)
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>

  val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1031637458, false, @Composable { composer: Composer, i: Int ->
    if ((i and 0b1011) != 0b0010 || !composer.skipping) {
      // UnknownAccount also takes no data; it is the fourth state of FromAccount drawn here.
      FromAccountRow(FromAccount.UnknownAccount, {}, true)
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>
}
