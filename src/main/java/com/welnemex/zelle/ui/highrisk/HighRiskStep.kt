package com.welnemex.zelle.ui.highrisk

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.welnemex.navigation.navGraphViewModels
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.zelle.navigation.ZelleDestinations.HighRiskAuthorization
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.AcceptRequestFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.SelectRecipientFlow

/**
 * The step-up before paying or asking someone who isn't among the user's contacts: the app's
 * high-risk authorization (its password check, sharing its outcome in the flow's graph), then on in
 * the graph the args name, a request to its review and a new recipient to adding it. A cancelled or
 * refused check goes back.
 */
internal class HighRiskStep : Fragment() {

    private val args by parcelableArgs<HighRiskAuthorization.Args>()

    private val highRisk by navGraphViewModels<HighRiskAuthorizationViewModel>({ args.navigationGraphId })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // An earlier authorization in this flow is checked again.
            highRisk.reset()
            findNavController().safeNavigate(
                HighRiskAuthorization.toAuthorization,
                HighRiskDestinations.Authorization.Args(args.navigationGraphId),
            )
        }
        highRisk.highRiskAuthorizationState.observe(this) { state ->
            when (state) {
                HighRiskAuthorizationState.AUTHORIZED -> findNavController().safeNavigate(
                    HighRiskAuthorization.toAuthorized,
                    if (args.navigationGraphId == AcceptRequestFlow.id) {
                        AcceptRequestFlow.Review.Args
                    } else {
                        SelectRecipientFlow.AddRecipient.Args(args.navigationGraphId)
                    },
                )
                HighRiskAuthorizationState.UNAUTHORIZED, HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()
                else -> Unit
            }
        }
    }
}
