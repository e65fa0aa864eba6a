/*
 * Holds two composable lambdas that render the external transfer account list screen with fixed
 * sample data. One shows the empty-list layout, and the other builds a list of accounts and hands
 * it to the list composable. The lambdas share no state, and each rebuilds its inputs every time
 * it runs.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

import androidx.compose.runtime.Composable
import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListModelState
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.utils.datetime.toInstant
import java.time.Clock
import java.time.ZoneId

internal object `ComposableSingletons$ComposeExternalTransferAccountListScreenKt` {
    /**
     * The empty lambda passed in means the layout's only callback does nothing here.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        EmptyExternalTransferAccountListLayout({})
    }

    /**
     * Both callbacks are no-ops, and the model state gets an empty second list plus a fixed clock
     * with a fixed zone, so any time-based text renders identically each run.
     */
    internal var `lambda-2`: @Composable () -> Unit = {
        // Twenty-one sample checking accounts with ids "00" to "20"
        val accounts = buildList {
            for (i in 0 until 21) {
                // Pads to two digits, so i = 7 gives "07" and i = 20 stays "20", keeping every
                // account number the same length.
                val suffix = i.toString().padStart(2, '0')
                add(
                    ExternalTransferAccount(
                        ExternalTransferAccountId("id-$suffix"),
                        "4845738496789$suffix",
                        "Woop Woop - $suffix",
                        ExternalTransferAccountType.CHECKING,
                        "Wells Fargo",
                        RoutingNumber("8573467984567")
                    )
                )
            }
        }
        ComposeExternalTransferAccountList(
            { },
            { },
            ExternalTransferAccountListModelState(
                accounts,
                emptyList(),
                Clock.fixed(
                    "2021-12-01T16:00:00.000Z".toInstant(),
                    ZoneId.of("America/Chicago")
                )
            )
        )
    }
}
