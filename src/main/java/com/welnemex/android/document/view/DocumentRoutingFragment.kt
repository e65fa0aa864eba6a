/*
 * Hosts the documents feature. Its view model, built from parcelable navigation args, emits a
 * route; the fragment then swaps a child screen into its container, opens the institution site in
 * a browser, or shows a progress bar or message instead of a child. Children call back on
 * disclosure acceptance and on enrollment save to move on to enrollment and then the list. Every
 * child receives the same account id argument.
 */
package com.welnemex.android.document.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.document.R
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.document.presentation.DocumentRoutingViewModel
import com.welnemex.android.document.presentation.DocumentRoutingViewModel.Route

/**
 * The documents destination: shows the screen its view model routes to (list, disclosure or
 * enrollment) inside itself, or opens the institution's documents site.
 */
class DocumentRoutingFragment(
    private val viewModelFactory: () -> DocumentRoutingViewModel.Factory,
) : Fragment() {

    private val args by parcelableArgs<DocumentDestinations.Documents.Args>()
    private val viewModel by viewModels<DocumentRoutingViewModel> { viewModelFactory().create(args) }

    /**
     * Created in onCreateView and used by showChild and showMessage, so route handling must not
     * run before the view exists.
     */
    private lateinit var progress: ProgressBar
    private lateinit var message: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val centered = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER,
        )
        progress = ProgressBar(context)
        message = TextView(context).apply { gravity = Gravity.CENTER }
        return FrameLayout(context).apply {
            // The container is added first so the progress bar and message draw above any child
            // screen.
            addView(FrameLayout(context).apply { id = R.id.document_routing_container })
            addView(progress, centered)
            // The message gets its own copy of the centered params rather than sharing the
            // progress bar's instance.
            addView(message, FrameLayout.LayoutParams(centered))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.route.observe(viewLifecycleOwner) { route ->
            when (route) {
                Route.Loading -> showMessage(null)
                Route.DocumentList -> showChild(DocumentListFragment::class.java)
                Route.Disclosure -> showChild(DocumentDisclosureFragment::class.java)
                Route.Enrollment -> showChild(DocumentEnrollmentFragment::class.java)
                is Route.InstitutionSite -> {
                    // After handing the URL to another app, the fragment stays on a message in
                    // place of any child.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(route.url)))
                    showMessage(R.string.documents_opened_in_browser)
                }
                Route.Unavailable -> showMessage(R.string.documents_unavailable)
                Route.Failure -> showMessage(R.string.oops_something_went_wrong_please_try_again_later)
            }
        }
    }

    /**
     * The toolbar is set on every resume, so the documents title and up arrow return after another
     * screen changed them; the activity must implement ToolbarCallbacks or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.documents), navigationIcon = NavigationIcon.UpArrow)
        )
    }

    /** The disclosure, once accepted, hands on to the enrollment. */
    fun onDisclosureAccepted() = showChild(DocumentEnrollmentFragment::class.java)

    /** The enrollment, once saved, hands on to the list. */
    fun onEnrollmentSaved() = showChild(DocumentListFragment::class.java)

    private fun showChild(fragmentClass: Class<out Fragment>) {
        progress.isVisible = false
        message.isVisible = false
        // Showing the class already in the container is a no-op, so the latest route LiveData
        // delivers again to a new observer does not recreate the child.
        if (childFragmentManager.findFragmentById(R.id.document_routing_container)?.javaClass == fragmentClass) return
        // Going through the fragment factory lets it build children whose constructors take a view
        // model factory, which a plain no-argument instantiation could not.
        val child = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, fragmentClass.name)
        child.arguments = bundleOf(KEY_ACCOUNT_ID to args.accountId)
        childFragmentManager.commit { replace(R.id.document_routing_container, child) }
    }

    /** A message in place of the screens, or the progress while [text] is null. */
    private fun showMessage(text: Int?) {
        // Removing the child keeps a stale screen from showing under the message.
        childFragmentManager.findFragmentById(R.id.document_routing_container)?.let {
            childFragmentManager.commit { remove(it) }
        }
        progress.isVisible = text == null
        message.isVisible = text != null
        text?.let(message::setText)
    }

    companion object {
        /** The account the child screens are about, or null for every account. */
        const val KEY_ACCOUNT_ID = "accountId"
    }
}
