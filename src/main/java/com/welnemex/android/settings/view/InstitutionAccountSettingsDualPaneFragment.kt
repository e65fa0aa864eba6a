/*
 * Shows a settings screen in two panes side by side: a list pane holding
 * InstitutionSettingsFragment at a third of the screen width, and a detail pane at two thirds. The
 * list fragment is added once, on first creation, using the Args read from this fragment's
 * arguments. The detail pane follows viewModel.detailArgs: a null value shows
 * EmptyAccountDetailsFragment, and a non-null value shows SettingsAccountSettingsFragment built
 * from those args. Back and up navigation are passed to the list fragment.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels

import com.welnemex.android.account.view.EmptyAccountDetailsFragment
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentInstitutionAccountSettingsDualPaneBinding
import com.welnemex.android.settings.navigation.SettingsDestinations

class InstitutionAccountSettingsDualPaneFragment :
    Fragment(R.layout.fragment_institution_account_settings_dual_pane), NavigationOverride {

    /**
     * Scoped to this fragment through viewModels, so the selected detail args outlive
     * configuration changes and are redelivered to the new view.
     */
    val viewModel: InstitutionAccountSettingsDualPaneViewModel by viewModels {
        viewModelFactory { InstitutionAccountSettingsDualPaneViewModel() }
    }
    private val views: FragmentInstitutionAccountSettingsDualPaneBinding by
        viewBindings(FragmentInstitutionAccountSettingsDualPaneBinding::bind)

    /**
     * If the arguments lack a matching Parcelable under this key, the safe cast yields null and !!
     * throws on first access.
     */
    private val args: SettingsDestinations.InstitutionSettings.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? SettingsDestinations.InstitutionSettings.Args)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on every creation, including after rotation, so the pane widths follow the current
        // screen width.
        setFragmentsWidth()
        // After recreation the child FragmentManager restores the list fragment itself, so it is
        // only created here when there is no saved state.
        if (savedInstanceState == null) {
            // Built through the fragment factory instead of a constructor, so any factory
            // installed on childFragmentManager controls how the child is made.
            val fragment = childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                InstitutionSettingsFragment::class.java.name
            ) as InstitutionSettingsFragment
            fragment.arguments = args.toBundle()
            // commitNow applies the transaction synchronously, so listFragment() can find the list
            // pane as soon as this method returns.
            childFragmentManager
                .commitNow {
                    setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    replace(R.id.institution_settings_frame, fragment, null)
                }
        }
    }

    private fun setFragmentsWidth() {
        val screenWidth: Int = resources.displayMetrics.widthPixels
        views.institutionSettingsFrame.apply {
            // toInt truncates, e.g. a 1080 px screen gives 356 here and 723 below, so the two
            // panes can total slightly less than the full width.
            layoutParams.width = (0.33 * screenWidth).toInt()
        }
        views.accountSettingsFrame.apply { layoutParams.width = (0.67 * screenWidth).toInt() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so the observer goes away with the view. detailArgs starts
        // with no value, so this runs only after something assigns it, and null arrives only by
        // direct assignment because setDetails takes non-null args.
        viewModel.detailArgs.observe(viewLifecycleOwner) { args ->
            val currentFrag = childFragmentManager.findFragmentById(R.id.account_settings_frame)
            if (args == null) {
                if (
                    currentFrag == null || currentFrag !is EmptyAccountDetailsFragment
                ) { // Check in case we're already there
                    val fragment = childFragmentManager.fragmentFactory.instantiate(
                        requireActivity().classLoader,
                        EmptyAccountDetailsFragment::class.java.name
                    ) as EmptyAccountDetailsFragment
                    childFragmentManager.commitNow {
                        setCustomAnimations(
                            R.anim.fade_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.fade_out
                        )
                        replace(R.id.account_settings_frame, fragment, null)
                    }
                }
            } else {
                // Same class with equal args keeps the existing fragment, so selecting the same
                // account twice does nothing; different args replace it.
                if (
                    currentFrag == null ||
                        currentFrag !is SettingsAccountSettingsFragment ||
                        currentFrag.args != args
                ) { // Check in case we're already there
                    val fragment = childFragmentManager.fragmentFactory.instantiate(
                        requireActivity().classLoader,
                        SettingsAccountSettingsFragment::class.java.name
                    ) as SettingsAccountSettingsFragment
                    fragment.arguments = args.toBundle()
                    childFragmentManager.commitNow {
                        setCustomAnimations(
                            R.anim.fade_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.fade_out
                        )
                        replace(R.id.account_settings_frame, fragment, null)
                    }
                }
            }
        }
    }

    override fun navigateBack(): Boolean {
        // Returns false when the list pane holds no InstitutionSettingsFragment, so the caller
        // handles the event instead.
        return listFragment()?.navigateBack() ?: false
    }

    override fun navigateUp(): Boolean {
        return listFragment()?.navigateUp() ?: false
    }

    private fun listFragment(): InstitutionSettingsFragment? {
        return childFragmentManager.findFragmentById(R.id.institution_settings_frame) as?
            InstitutionSettingsFragment
    }
}
