/*
 * The login options travel in the arguments as three parallel string lists and are rebuilt into
 * LoginOption objects when the dialog is created. A tap on a row records the position and checks
 * it in the adapter. Both the adapter's onOptionSelectionStateChanged callback and the dialog's
 * show listener enable Submit only once a position is chosen. Submit passes the chosen option to
 * the user model, then to the activity if it implements Callbacks.
 */
package com.welnemex.grip.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.model.LoginOptionType
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.adapter.SignInOptionsAdapter

/**
 * Lets the user choose how an institution's login task sends its one-time code; the choice goes
 * to the task through the session's user model, and the host activity is told.
 */
class SecurityOptionsDialogFragment : DialogFragment(), SignInOptionsAdapter.CallbackListener {

    interface Callbacks {
        fun onOptionSelected(taskId: String, selectedOption: LoginOption)
    }

    companion object {
        private const val ARG_TASK_ID = "taskId"
        private const val ARG_INSTITUTION_NAME = "institutionName"
        private const val ARG_OPTION_IDS = "optionIds"
        private const val ARG_OPTION_TYPES = "optionTypes"
        private const val ARG_OPTION_DETAILS = "optionDetails"

        fun newInstance(taskId: String, institutionName: String, loginOptions: List<LoginOption>) =
            SecurityOptionsDialogFragment().apply {
                // The option type is stored by its enum name, and the same index in each list
                // belongs to one option.
                arguments = bundleOf(
                    ARG_TASK_ID to taskId,
                    ARG_INSTITUTION_NAME to institutionName,
                    ARG_OPTION_IDS to ArrayList(loginOptions.map { it.id }),
                    ARG_OPTION_TYPES to ArrayList(loginOptions.map { it.loginOptionType.name }),
                    ARG_OPTION_DETAILS to ArrayList(loginOptions.map { it.details }),
                )
            }
    }

    private lateinit var adapter: SignInOptionsAdapter
    /**
     * -1 means nothing is chosen yet; it is a plain field, so a recreated dialog starts at -1
     * again.
     */
    private var selectedPosition = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Not cancelable, so the dialog closes only through Submit.
        isCancelable = false
        val types = args.getStringArrayList(ARG_OPTION_TYPES).orEmpty()
        val details = args.getStringArrayList(ARG_OPTION_DETAILS).orEmpty()
        // Options are rebuilt by index over the ids. A types or details list shorter than the ids
        // throws, and so does a type name with no matching enum constant.
        val options = args.getStringArrayList(ARG_OPTION_IDS).orEmpty().mapIndexed { i, id ->
            LoginOption(id, LoginOptionType.valueOf(types[i]), details[i])
        }
        adapter = SignInOptionsAdapter(requireContext(), this, options)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_INSTITUTION_NAME))
            .setSingleChoiceItems(adapter, -1) { _, which ->
                selectedPosition = which
                adapter.setCheckedItem(which)
            }
            .setPositiveButton(R.string.submit) { _, _ -> submit() }
            .create()
            .apply { setOnShowListener { onOptionSelectionStateChanged() } }
    }

    override fun onOptionSelectionStateChanged() {
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = selectedPosition >= 0
    }

    private fun submit() {
        val taskId = requireArguments().getString(ARG_TASK_ID)!!
        // With nothing chosen, getOrNull(-1) gives null and submit returns without telling anyone.
        val option = adapter.loginOptions.getOrNull(selectedPosition) ?: return
        (requireActivity().application as GripApplication).requireUserComponent().userModel.selectLoginOption(taskId, option)
        (activity as? Callbacks)?.onOptionSelected(taskId, option)
    }
}
