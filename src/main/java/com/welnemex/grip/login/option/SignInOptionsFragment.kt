/*
 * Shows the sign-in login options as a single-choice list drawn from the shared view state, and
 * sends the checked option to the view model on submit. render runs on each state emission and
 * replaces the adapter only when the option list changes. The submit button is enabled only while
 * nothing is submitting and an option is checked. That check runs after every render and whenever
 * the adapter reports a selection change.
 */
package com.welnemex.grip.login.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.grip.R
import com.welnemex.grip.adapter.SignInOptionsAdapter
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * The channels the institution offers for a sign-in's one-time code; the chosen one goes to the
 * sign-in view model.
 */
class SignInOptionsFragment : BaseFragment(), SignInOptionsAdapter.CallbackListener {

    companion object {
        fun newInstance() = SignInOptionsFragment()
    }

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    // Shared with the activity's sign-in view model
    private val viewModel: SignInOptionsViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    private lateinit var list: ListView
    private lateinit var error: TextView
    private lateinit var progress: ProgressBar
    private lateinit var submit: Button
    private var adapter: SignInOptionsAdapter? = null
    private var isSubmitting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_in_options, container, false).apply {
            list = findViewById(R.id.sign_in_options_list)
            error = findViewById(R.id.sign_in_options_error)
            progress = findViewById(R.id.sign_in_options_progress)
            submit = findViewById(R.id.sign_in_options_submit)
            list.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            // In single-choice mode the ListView records the clicked position itself before this
            // listener runs; the adapter is told as well.
            list.setOnItemClickListener { _, _, position, _ -> adapter?.setCheckedItem(position) }
            submit.setOnClickListener { selectedOption()?.let(viewModel::onLoginOptionSelected) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the adapter makes the next render see a mismatch and attach a fresh adapter to
        // this newly inflated ListView, which starts without one.
        adapter = null
        viewModel.viewState.observe(viewLifecycleOwner) { render(it.optionsState) }
    }

    private fun render(state: SignInOptionsModelState) {
        // Equal lists keep the current adapter and checked position. A changed list gets a new
        // adapter and cleared choices, so an old position cannot pick an item from the new list.
        if (adapter?.loginOptions != state.options) {
            adapter = SignInOptionsAdapter(requireContext(), this, state.options)
            list.adapter = adapter
            list.clearChoices()
        }
        // Stored for onOptionSelectionStateChanged, which the adapter may call between renders.
        isSubmitting = state.isSubmitting
        adapter?.setItemsFocusable(!state.isSubmitting)
        list.isEnabled = !state.isSubmitting
        progress.isVisible = state.isSubmitting
        error.text = state.error?.provideString(requireContext())
        error.isVisible = state.error != null
        onOptionSelectionStateChanged()
    }

    /**
     * checkedItemPosition is -1 when nothing is checked, so getOrNull gives null. For example,
     * with three options and none checked, the position is -1, the result is null and submit stays
     * disabled.
     */
    private fun selectedOption(): LoginOption? =
        adapter?.loginOptions?.getOrNull(list.checkedItemPosition)

    override fun onOptionSelectionStateChanged() {
        submit.isEnabled = !isSubmitting && selectedOption() != null
    }
}
