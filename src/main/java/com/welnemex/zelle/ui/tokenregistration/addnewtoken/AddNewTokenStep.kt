/*
 * Fragment for the add-new-token step. It builds its AddNewTokenViewModel from the flow-scoped
 * dependencies, extended with the given graph and this step's own module. Text edits and submits
 * from the input field and button go to that view model, and the view state it publishes redraws
 * the field and the button's enabled flag. Navigation events from the view model are observed with
 * this fragment.
 */
package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.extensions.ViewSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleAddNewTokenStepContentBinding
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.Kodein

class AddNewTokenStep(
    val kodeinGraph: Kodein,
) : Fragment(R.layout.zelle_add_new_token_step),
    EditTextSyntax,
    ViewSyntax,
    ZelleActivityCallbacksSyntax {
    /**
     * Created lazily on first access; the factory gets the container scoped to the token
     * registration flow id, extended with kodeinGraph and the addNewTokenModule bindings.
     */
    private val viewModel: AddNewTokenViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(
                this,
                ZelleDestinations.MainFlow.TokenRegistrationFlow.id,
            ) { extend(kodeinGraph) } + addNewTokenModule()
        )
    }
    private val views by viewBindings(ZelleAddNewTokenStepContentBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupView()

        // Observed with the view lifecycle owner, so rendering stops when the view is destroyed
        // even if the fragment survives.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    private fun setupView() {
        views.inputText.imeOptions = EditorInfo.IME_ACTION_DONE
        views.inputText.setIMEActionDoneSubmitListener { submitIfEnabled() }
        views.inputText.doOnTextChanged { viewModel.onValueChanged(it.toString()) }
        views.sendButton.setOnClickListener { submitIfEnabled() }
    }

    private fun setupActionBar() {
        val actionBar = ActionBar(getString(R.string.zelle_title))
        renderActionBar(actionBar)
    }

    private fun render(viewState: AddNewTokenViewState) {
        // Edits reach onValueChanged and return through viewState into render, so the field is
        // rewritten only when its text differs.
        views.inputText.setTextIfChanged(viewState.value.provideString(requireContext()))
        views.sendButton.isEnabled = viewState.submitEnabled
    }

    /**
     * Shared by the Done key and the button, so the keyboard can submit only while the state has
     * the button enabled.
     */
    private fun submitIfEnabled() {
        if (views.sendButton.isEnabled) {
            views.sendButton.hideKeyboard()
            viewModel.onSubmitClicked()
        }
    }

    override fun onResume() {
        // The hosting activity must implement BackgroundImageCallbacks, otherwise the cast throws
        // ClassCastException.
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }
}
