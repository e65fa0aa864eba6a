/*
 * Shows a bottom sheet listing signed-in users, from which the person can switch profile, add a
 * profile or remove one after confirming. List clicks from UserSelectionListController go straight
 * to the view model, and the fragment renders three view-model streams: the user list, the
 * confirmation dialog state and a one-shot removal event. Dialog button and cancel callbacks are
 * passed back to the view model, which clears the dialog state. A confirmed removal is then handed
 * to the hosting activity, which must implement UserNavigation.
 */
package com.welnemex.android.user.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.user.R
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.presentation.UserSelectionListController

class SwitchUserBottomSheetDialogFragment(
    factory: () -> SwitchUserBottomSheetViewModel.Factory,
) : BaseBottomSheetDialogFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    companion object {
        /**
         * Tag used when rendering the confirmation dialog; the callbacks below receive it but
         * ignore it, so only this one dialog is expected.
         */
        private const val TAG_DELETION_CONFIRMATION = "Deletion Confirmation"
    }

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var controller: UserSelectionListController

    /**
     * The factory lambda runs only when no view model exists yet in this fragment's store. Because
     * the fragment takes a constructor argument, it has to be created through a fragment factory.
     */
    private val viewModel: SwitchUserBottomSheetViewModel by viewModels { factory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_switch_user_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller = UserSelectionListController(
            userClickListener = { viewModel.onUserClicked(it) },
            addProfileClickListener = { viewModel.onAddProfile() },
            deleteUserClickListener = { viewModel.onRequestUserDeletion(it) },
        )

        view.findViewById<RecyclerView>(R.id.usersList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(
                DividerDecorator(
                    requireContext(),
                    itemDividerResource = R.drawable.indented_divider_60dps
                )
            )
        }

        // Each emission replaces the whole list shown by the controller.
        viewModel.users.observe(viewLifecycleOwner) { controller.users = it }

        viewModel.dialogViewState.observe(viewLifecycleOwner) {
            // Only the dialog state half of the pair is passed on; after a button click or cancel
            // the view model sets null, which is passed as null.
            renderConfirmationDialog(this, it?.second, TAG_DELETION_CONFIRMATION)
        }

        // The cast throws ClassCastException if the host activity does not implement
        // UserNavigation.
        viewModel.deleteUser.observe(viewLifecycleOwner) { localUserId ->
            if (localUserId != null) {
                (activity as UserNavigation).deleteUser(localUserId, SignOutReason.RemoveRequested)
            }
        }
    }

    /**
     * Which button was clicked decides the outcome; the tag is not checked.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }
}
