/*
 * Starts the request-money flow by reading its navigation arguments, adding a request-money module
 * to the Kodein graph for this fragment, and then navigating straight on to the next step. All of
 * this work happens in onCreate.
 */
package com.welnemex.zelle.ui.requestmoney.loading

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.android.zelle.navigation.toDomain
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.requestmoney.requestMoneyModule
import org.kodein.di.Kodein

class RequestMoneyLoadingStep(val kodeinGraph: Kodein) : Fragment(), ZelleActivityCallbacksSyntax {
    private var args: ZelleDestinations.MainFlow.RequestMoneyFlow.Args = ZelleDestinations.MainFlow.RequestMoneyFlow.Args()

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.apply {
            getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS").also {
                // If the arguments bundle is null, this block is skipped and the empty default
                // Args stay in place. If the bundle holds no Args under this key, the cast gives
                // null and the non-null assertion throws.
                args = (it as? ZelleDestinations.MainFlow.RequestMoneyFlow.Args)!!
            }
        }

        scopedDependencies(viewModelStoreOwner = this) {
            kodeinGraph + requestMoneyModule(args.contact?.toDomain(), args.accountId?.let(::AccountId))
        }

        super.onCreate(savedInstanceState)

        //With a contact already known we go straight to the enter amount step,
        //otherwise the user first has to pick a recipient.
        args.contact
            ?.let { findNavController().safeNavigate(ZelleDestinations.MainFlow.RequestMoneyFlow.Loading.toEnterAmount, ZelleDestinations.MainFlow.RequestMoneyFlow.EnterAmount.Args) }
            ?: findNavController().safeNavigate(ZelleDestinations.MainFlow.RequestMoneyFlow.Loading.toSelectRecipient, ZelleDestinations.SelectRecipientFlow.Args(ZelleDestinations.MainFlow.RequestMoneyFlow.id))
    }
}
