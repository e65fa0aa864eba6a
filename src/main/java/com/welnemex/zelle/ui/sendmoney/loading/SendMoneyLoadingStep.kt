/*
 * A fragment with no UI of its own that routes into the send-money flow. In onCreate it reads its
 * navigation Args and builds a dependency scope keyed by the flow id. That scope extends the
 * injected Kodein graph with a send-money module seeded from those Args. It then navigates away at
 * once: to amount entry when a contact was passed, otherwise to recipient selection. Args must be
 * read before the scope is built, because the module takes its contact and account from them.
 */
package com.welnemex.zelle.ui.sendmoney.loading

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.toDomain
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow.Args
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow.EnterAmount
import com.welnemex.android.zelle.navigation.ZelleDestinations.SelectRecipientFlow
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.sendmoney.sendMoneyModule

import org.kodein.di.Kodein

public class SendMoneyLoadingStep(
    public val kodeinGraph: Kodein
) : Fragment(), ZelleActivityCallbacksSyntax {

    /**
     * Used as-is when the fragment has no arguments bundle. In that case contact is whatever
     * Args() defaults to.
     */
    private var args = Args()

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // If a bundle exists but the parcelable is absent or not Args, the safe cast yields
            // null and !! throws.
            args = (it.getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? Args)!!
        }
        scopedDependencies(this, SendMoneyFlow.id) {
            // Converts a null contact or account id to null rather than dropping the module
            // import.
            extend(kodeinGraph)
            import(sendMoneyModule(
                args.contact?.toDomain(),
                args.accountId?.let { AccountId(it) }
            ))
        }
        super.onCreate(savedInstanceState)
        // A preselected contact skips recipient selection entirely.
        if (args.contact != null) {
            findNavController().safeNavigate(
                SendMoneyFlow.Loading.toEnterAmount,
                EnterAmount.Args
            )
        } else {
            // Passes the send-money flow id as the recipient flow's argument.
            findNavController().safeNavigate(
                SendMoneyFlow.Loading.toSelectRecipient,
                SelectRecipientFlow.Args(SendMoneyFlow.id)
            )
        }
    }
}
