/*
 * Shows a three-choice prompt from an inflated layout. Each button first reports the choice to the
 * view model shared with the host activity and then dismisses the dialog. Rating also opens the
 * app's own store page, trying the store app first and the web page when no activity handles the
 * store link.
 */
package com.welnemex.grip.appreview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.grip.databinding.FragmentAppReviewDialogBinding

/**
 * Asks the user to rate the app in the store, to be reminded later, or never to be asked again.
 * It shares the [AppReviewViewModel] of the activity that shows it.
 */
class AppReviewDialogFragment : BaseDialogFragment() {

    private val viewModel: AppReviewViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAppReviewDialogBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view comes from the same layout inflated in onCreateView, so binding it again finds
        // the same three buttons.
        val binding = FragmentAppReviewDialogBinding.bind(view)
        binding.rateNow.setOnClickListener {
            viewModel.onRateNow()
            openStoreListing()
            dismiss()
        }
        binding.remindMeLater.setOnClickListener {
            viewModel.onRemindMeLater()
            dismiss()
        }
        binding.noThanks.setOnClickListener {
            viewModel.onNoThanks()
            dismiss()
        }
    }

    private fun openStoreListing() {
        val packageName = requireContext().packageName
        // With no store app installed the market link throws ActivityNotFoundException, so the web
        // address is tried instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
