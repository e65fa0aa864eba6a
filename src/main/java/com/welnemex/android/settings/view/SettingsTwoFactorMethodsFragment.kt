/*
 * Lists the user's verified two-factor enrollments in a RecyclerView fed by an inner adapter, with
 * actions to make one the default or remove it. Beneath the list are setup rows that open each
 * enrollment flow. Render flattens the view model's method groups into rows and shows or hides the
 * setup rows. It also opens or closes a delivery-method chooser for phone and Authy defaults, and
 * drives the confirmation dialog. Its own high-risk observer only opens the check on NEEDS_CHECKED
 * and leaves every other state alone. Dialog clicks are reported as whether the positive button
 * was pressed.
 */
package com.welnemex.android.settings.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentSettingsTwoFactorMethodsBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.security.RenderableVerifiedMethod
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewState

/**
 * The user's verified two-factor methods, with the default and removal actions, and the methods
 * that can still be set up.
 */
class SettingsTwoFactorMethodsFragment(
    factory: SettingsTwoFactorMethodsViewModel.Factory,
) : Fragment(R.layout.fragment_settings_two_factor_methods), ViewStateConfirmationDialogFragment.Callbacks {

    val viewModel: SettingsTwoFactorMethodsViewModel by viewModels { factory.create() }
    /**
     * Scoped by the graph id that is also sent to the high-risk check in the observer below.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorAuthMethods.id)
    private val views by viewBindings(FragmentSettingsTwoFactorMethodsBinding::bind)
    /**
     * Created with the fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter = VerifiedMethodsAdapter()
    /**
     * The chooser that is open right now, or null; it keeps render from building a second one.
     */
    private var deliveryMethodsDialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            listVerifiedMethods.adapter = adapter
            setupEmail.setOnClickListener {
                // Each setup row opens its flow with the destination's own Args value; email,
                // authenticator, Authy and phone take no data.
                navigate(SettingsDestinations.TwoFactorAuthMethods.toEmailEnrollment, SettingsDestinations.TwoFactorEmailEnrollment.Args)
            }
            setupAuthenticator.setOnClickListener {
                navigate(SettingsDestinations.TwoFactorAuthMethods.toAuthenticatorNickname, SettingsDestinations.TwoFactorAppNickname.Args)
            }
            setupAuthy.setOnClickListener {
                navigate(SettingsDestinations.TwoFactorAuthMethods.toAuthyEnrollment, SettingsDestinations.TwoFactorAuthyEnrollment.Args)
            }
            setupVoiceText.setOnClickListener {
                navigate(SettingsDestinations.TwoFactorAuthMethods.toPhoneEnrollment, SettingsDestinations.TwoFactorPhoneEnrollment.Args)
            }
            setupSymantec.setOnClickListener {
                // Reads isEnrolledSymantec from the state at the moment of the click, not at setup
                // time.
                navigate(
                    SettingsDestinations.TwoFactorAuthMethods.toSymantecEnrollment,
                    SettingsDestinations.TwoFactorSymantecEnrollment.Args(viewModel.viewState.value.isEnrolledSymantec)
                )
            }
            // The security key flow gets an empty Bundle, which works because navigate accepts any
            // Parcelable.
            setupFido.setOnClickListener { navigate(SettingsDestinations.TwoFactorAuthMethods.toFidoEnrollment, Bundle()) }
        }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // Resets the shared high-risk state when the view model asks for the check.
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        // Unlike navigateOnHighRiskAuthorization, UNAUTHORIZED and CANCELLED fall into else, so
        // the page is not popped.
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> findNavController().safeNavigate(
                    SettingsDestinations.TwoFactorAuthMethods.toHighRisk,
                    HighRiskDestinations.Authorization.Args(SettingsDestinations.TwoFactorAuthMethods.id)
                )
                else -> {}
            }
        }
    }

    private fun navigate(actionId: Int, args: Parcelable) = findNavController().safeNavigate(actionId, args)

    private fun render(viewState: SettingsTwoFactorMethodsViewState) = with(views) {
        verifiedMethodsHeader.isVisible = viewState.showVerifiedHeader
        addAMethodHeader.isVisible = viewState.showAddAMethodHeader
        // The divider follows the header flag, so both show or hide together.
        addAMethodDivider.isVisible = viewState.showAddAMethodHeader
        containerAddAuthy.isVisible = viewState.showAuthySetup
        containerAddVoiceText.isVisible = viewState.showPhoneSetup
        containerAddEmail.isVisible = viewState.showEmailSetup
        containerAddAuthenticator.isVisible = viewState.showExternalAppSetup
        containerAddSymantec.isVisible = viewState.showSymantecVipSetup
        containerAddFido.isVisible = viewState.showFidoSetup
        // Example: groups AUTHY with items a and b and EMAIL with c become the rows (AUTHY, a),
        // (AUTHY, b), (EMAIL, c), in that order.
        adapter.methods = viewState.renderableMethods.flatMap { group -> group.renderableVerifiedItems.map { group.authMethod to it } }
        // The chooser is reconciled on every render, before the confirmation dialog.
        renderDeliveryMethods(viewState)
        renderConfirmationDialog(this@SettingsTwoFactorMethodsFragment, viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    /** Phone and Authy methods ask how their codes are to be delivered before becoming the default. */
    private fun renderDeliveryMethods(viewState: SettingsTwoFactorMethodsViewState) {
        val deliveryMethods = viewState.deliveryMethodViewState
        // Closes the chooser when the state no longer asks for it or has no options.
        if (!viewState.showBottomSheetDialog || deliveryMethods == null) {
            // The dismiss listener is removed first, so closing from state does not report a
            // dismissal back to the view model.
            deliveryMethodsDialog?.setOnDismissListener(null)
            deliveryMethodsDialog?.dismiss()
            deliveryMethodsDialog = null
            return
        }
        // An open chooser is kept as is, so later changes to the options do not rebuild it until
        // it closes.
        if (deliveryMethodsDialog != null) return
        // Each option is its title, then its description on a second line.
        val titles = deliveryMethods.map { "${getString(it.title)}\n${it.description.provideString(requireContext())}" }.toTypedArray()
        deliveryMethodsDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.make_default)
            .setItems(titles) { _, index -> viewModel.onDeliveryMethodSelected(deliveryMethods[index].deliveryMethod) }
            .setOnDismissListener {
                // Picking an item also closes an AlertDialog, so after a selection the view model
                // hears onDeliveryMethodSelected and then onDeliveryMethodsDismissed.
                deliveryMethodsDialog = null
                viewModel.onDeliveryMethodsDismissed()
            }
            .show()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the old RecyclerView go, since the adapter lives on with the
        // fragment.
        views.listVerifiedMethods.adapter = null
        // Closes any open chooser without telling the view model, because the view is going away.
        deliveryMethodsDialog?.setOnDismissListener(null)
        deliveryMethodsDialog?.dismiss()
        deliveryMethodsDialog = null
        super.onDestroyView()
    }

    /**
     * Sets the background and toolbar itself instead of calling showSettingsPage, and also
     * highlights Settings in the navigation drawer.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? BackgroundImageCallbacks)?.showBackgroundImageAsSecondaryPage()
        (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
        (requireActivity() as? ToolbarCallbacks)?.toolbarViewModel?.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = R.string.two_factor_authentication.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }

    /**
     * The positive button maps to true and any other button to false.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type == DialogButton.POSITIVE)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    /** One row for each verified enrollment: what it is, whether it is the default, its actions. */
    private inner class VerifiedMethodsAdapter : RecyclerView.Adapter<VerifiedMethodsAdapter.Holder>() {
        // The setter redraws only when the new list is not equal to the old one, so renders with
        // unchanged rows cost nothing.
        var methods: List<Pair<AuthMethod, RenderableVerifiedMethod.Item>> = emptyList()
            set(value) {
                if (field != value) {
                    field = value
                    notifyDataSetChanged()
                }
            }

        // Rows are built in code as a vertical LinearLayout holding a title and two buttons, with
        // no layout file.
        inner class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
            val title = TextView(row.context)
            val makeDefault = Button(row.context).apply { setText(R.string.make_default) }
            val remove = Button(row.context).apply { setText(R.string.remove) }

            init {
                row.orientation = LinearLayout.VERTICAL
                row.addView(title)
                row.addView(makeDefault)
                row.addView(remove)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LinearLayout(parent.context).apply {
                // Each row takes the full width and is as tall as its content.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

        override fun getItemCount() = methods.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Each row is rebuilt from its AuthMethod and item, so a recycled row shows the
            // current one.
            val (authMethod, item) = methods[position]
            val name = getString(authMethod.titleRes())
            // Example: a default Authy item with description d shows three lines, the Authy title,
            // d, and the default label; a null description and a non-default item each drop a
            // line.
            holder.title.text = listOfNotNull(name, item.description, getString(R.string.default_method).takeIf { item.isDefault })
                .joinToString("\n")
            // Make default is hidden on the method that is already the default.
            holder.makeDefault.isVisible = !item.isDefault
            // Listeners are set again on each bind, so a recycled row acts on its current item.
            holder.makeDefault.setOnClickListener { viewModel.onMakeDefaultClicked(item.method) }
            holder.remove.setOnClickListener {
                val method = item.method
                // A Symantec enrollment holding several tokens loses only its first token.
                val credential = (method as? TwoFactorAuthSymantecEnrollment)?.credentials?.takeIf { it.size > 1 }?.first()
                viewModel.onRemoveClicked(method, credential?.credentialId)
            }
        }
    }

    /**
     * The when is exhaustive, so a new AuthMethod value must get a title here before the code
     * compiles.
     */
    private fun AuthMethod.titleRes(): Int = when (this) {
        AuthMethod.AUTHY -> R.string.authy
        AuthMethod.WELNEMEX_OTP -> R.string.text_or_voice
        AuthMethod.EMAIL -> R.string.email
        AuthMethod.TOTP -> R.string.authenticator_app
        AuthMethod.SYMANTEC_VIP -> R.string.symantec_vip
        AuthMethod.FIDO -> R.string.security_key
        // An unrecognized method falls back to the generic two-factor title.
        AuthMethod.NOT_RECOGNIZED_BY_CLIENT -> R.string.two_factor_authentication
    }

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
