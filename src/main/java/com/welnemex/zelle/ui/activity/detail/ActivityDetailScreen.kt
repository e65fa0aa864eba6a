/*
 * Shows the details of one activity, identified as either a payment or a request by the navigation
 * arguments. The fragment builds its view model from the injected graph plus a module keyed on
 * that activity id, forwards button and dialog events to it, and redraws the whole screen from
 * each emitted view state. Data is reloaded on every resume, so coming back to the screen
 * refreshes it. The list adapter is attached when the view is created and detached when it is
 * destroyed.
 */
package com.welnemex.zelle.ui.activity.detail

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.android.zelle.navigation.toDomain
import com.welnemex.zelle.core.activity.model.ActivityId_paymentId
import com.welnemex.zelle.core.activity.model.ActivityId_requestId
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.flowViewModelFactory
import com.welnemex.zelle.ui.databinding.ZelleActivityDetailScreenBinding
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.Kodein

@Suppress("ConvertLambdaToReference")
class ActivityDetailScreen(
    val kodeinGraph: Kodein
) : Fragment(R.layout.zelle_activity_detail_screen),
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    private lateinit var controller: ActivityDetailController

    private val args: ZelleDestinations.MainFlow.ActivityDetail.Args by parcelableArgs()
    private val viewModel: ActivityDetailViewModel by viewModels {
        // A payment id wins when both ids are set; with neither, error throws
        // IllegalStateException the first time the view model is accessed.
        val id = when {
            args.paymentId != null -> ActivityId_paymentId(args.paymentId!!.toDomain())
            args.requestId != null -> ActivityId_requestId(args.requestId!!.toDomain())
            else -> error("Activity ID is required")
        }
        // The extra module is built for this id only, so each screen instance gets a view model
        // bound to its own activity.
        flowViewModelFactory(kodeinGraph + activityDetailModule(id))
    }
    private val views: ZelleActivityDetailScreenBinding by viewBindings(ZelleActivityDetailScreenBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the state is observed, because renderDetails uses the lateinit
        // controller and would throw if it were not yet set.
        setupActivityDetailList()

        views.content.run {
            firstActionButton.setOnSingleClickListener { viewModel.onAction1Clicked() }
            secondActionButton.setOnSingleClickListener { viewModel.onAction2Clicked() }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // never touches a stale binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume rather than once in onViewCreated, so returning from another
        // screen fetches fresh data.
        viewModel.loadData()

        (activity as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Zelle)
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun setupActivityDetailList() = views.content.run {
        controller = ActivityDetailController()
        activityDetailList.layoutManager = LinearLayoutManager(requireContext())
        activityDetailList.adapter = controller.adapter
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type, tag)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled(tag)
    }

    private fun render(state: ActivityDetailViewState) {
        // These tags come back through onDialogClicked and onDialogCancelled, letting the view
        // model tell which dialog was answered.
        renderConfirmationDialog(state.dialogViewState, tag = "dialog_tag")
        renderProgressDialog(state.progressViewState, tag = "progress_tag")
        renderActionBar(ActionBar(title = state.title.provideString(requireContext())))
        renderLoading(state)
        renderDetails(state)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the adapter lets the RecyclerView release it, since the controller is
        // recreated on the next onViewCreated.
        views.content.activityDetailList.adapter = null
    }

    private fun renderLoading(state: ActivityDetailViewState) {
        val loading = state.isLoading
        views.content.run {
            activityDetail.isGone = loading
            inlineLoadingView.isVisible = loading
        }
    }

    private fun renderDetails(state: ActivityDetailViewState) = views.content.run {
        val context = requireContext()

        // With no status the tint color is 0 and the icon resource is 0, which clears the icon
        // instead of keeping a previous one.
        val statusColorInt = state.status?.let { getColorIntFromAttr(context, it.statusColor) } ?: 0
        statusIcon.setImageResource(state.status?.statusIcon ?: 0)
        ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(statusColorInt))

        statusText.text = state.status?.status?.provideString(context)
        statusText.setTextColor(statusColorInt)

        amountText.text = state.amount.provideString(context)
        sentToText.text = state.otherPartyText.provideString(context)

        enrolledAsText.isGone = state.enrolledAsText == null
        enrolledAsText.text = state.enrolledAsText?.provideString(context)

        token.text = state.token

        controller.setState(state)

        // The panel's visibility depends only on the second action; the first button is shown or
        // hidden on its own below.
        bottomPanel.isGone = state.action2 == null

        firstActionButton.isGone = state.action1 == null
        // Each action's first element is the button label; the view model handles what a click
        // does.
        firstActionButton.text = state.action1?.first?.provideString(context)
        secondActionButton.isVisible = state.action2 != null
        secondActionButton.text = state.action2?.first?.provideString(context)
    }
}
