/*
 * Shows a dialog that back or an outside tap cannot close, built entirely from the arguments
 * newInstance packs, so the fragment must be created through newInstance. Submit reads both fields
 * and posts a VerifiedUsernamePasswordEvent for the task on the bus of the application's user
 * component. It then reports the same values to the host activity. Remove reports only to the
 * activity. The host is reached through the Callbacks interface, and the fragment and its host
 * share nothing else.
 */
package com.welnemex.grip.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordEvent
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R

/**
 * Asks again for the username and password an institution's login task needs; they go to the
 * task through the session's bus. The user may instead remove the institution.
 */
class VerifyUsernamePasswordDialogFragment : DialogFragment() {

    /**
     * Implemented by the host activity. Both buttons reach it through a safe cast, so an activity
     * that does not implement it gets no call and no error.
     */
    interface Callbacks {
        fun onPasswordVerified(taskId: String, username: String, password: String, institutionId: InstitutionId)

        fun onRemoveInstitution(
            taskId: String,
            username: String,
            isPrimaryInstitution: Boolean,
            institutionId: InstitutionId,
            institutionName: String,
        )
    }

    companion object {
        /**
         * Bundle keys written by newInstance and read by onCreateDialog; the two sides must stay
         * in step.
         */
        private const val ARG_TASK_ID = "taskId"
        private const val ARG_IS_PRIMARY_INSTITUTION = "isPrimaryInstitution"
        private const val ARG_INSTITUTION_ID = "institutionId"
        private const val ARG_INSTITUTION_NAME = "institutionName"
        private const val ARG_USERNAME = "username"

        fun newInstance(
            taskId: String,
            isPrimaryInstitution: Boolean,
            institutionId: InstitutionId,
            institutionName: String,
            username: String?,
        ) = VerifyUsernamePasswordDialogFragment().apply {
            // The institution id goes in as its raw string and is wrapped again in onCreateDialog.
            // A null username is stored as null and leaves the username field empty.
            arguments = bundleOf(
                ARG_TASK_ID to taskId,
                ARG_IS_PRIMARY_INSTITUTION to isPrimaryInstitution,
                ARG_INSTITUTION_ID to institutionId.id,
                ARG_INSTITUTION_NAME to institutionName,
                ARG_USERNAME to username,
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // With this off, the two buttons are the only way out of the dialog.
        isCancelable = false
        // Both ids are required: a fragment created without newInstance's arguments throws here
        // rather than showing a dialog for no task.
        val taskId = args.getString(ARG_TASK_ID)!!
        val institutionId = InstitutionId(args.getString(ARG_INSTITUTION_ID)!!)
        // A missing name falls back to an empty string inside the title.
        val institutionName = args.getString(ARG_INSTITUTION_NAME).orEmpty()
        val username = EditText(requireContext()).apply {
            setHint(R.string.username_hint)
            setText(args.getString(ARG_USERNAME))
        }
        val password = EditText(requireContext()).apply {
            setHint(R.string.password)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Neither button checks the fields, so empty text is passed on as empty strings. Remove
        // passes the username as currently typed, not the one given to newInstance, and drops the
        // password.
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.verify_username_password_title, institutionName))
            .setView(LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(username)
                addView(password)
            })
            .setPositiveButton(R.string.submit) { _, _ ->
                val name = username.text.toString()
                // The event is posted before the activity callback runs, so the task receives the
                // credentials even if the host does not implement Callbacks.
                val pass = password.text.toString()
                (requireActivity().application as GripApplication).requireUserComponent().bus
                    .post(VerifiedUsernamePasswordEvent(taskId, name, pass))
                (activity as? Callbacks)?.onPasswordVerified(taskId, name, pass, institutionId)
            }
            .setNegativeButton(R.string.remove) { _, _ ->
                (activity as? Callbacks)?.onRemoveInstitution(
                    taskId,
                    username.text.toString(),
                    args.getBoolean(ARG_IS_PRIMARY_INSTITUTION),
                    institutionId,
                    institutionName,
                )
            }
            .create()
    }
}
