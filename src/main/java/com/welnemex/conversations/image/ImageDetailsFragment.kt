/*
 * Shows one attachment image, loaded by a view model built for the attachment id held in the
 * fragment arguments. Each viewState emission switches between the progress indicator, the retry
 * content and the image view, and a Loaded state's stored file is drawn with Glide. Every state
 * change also rebuilds the options menu, so sharing is offered only while an image is loaded and
 * then hands that same file to IntentUtil.
 */
package com.welnemex.conversations.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.common.fragment.InjectedFragment
import com.welnemex.conversations.common.recycler.viewBindings
import com.welnemex.conversations.common.util.IntentUtil
import com.bumptech.glide.Glide
import com.example.conversations.R
import com.example.conversations.databinding.FragmentImageDetailsBinding
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/**
 * Displays a loaded image.
 */
class ImageDetailsFragment : InjectedFragment() {

    /**
     * Read lazily on first use; the !! throws if the arguments lack this key, and newInstance is
     * the only shown place that stores it.
     */
    private val attachmentId: AttachmentId by lazy {
        AttachmentId(arguments?.getString(KEY_ATTACHMENT_ID)!!)
    }
    private val views by viewBindings(FragmentImageDetailsBinding::bind)
    private val requestManager by lazy { Glide.with(this) }

    /**
     * A tagged binding; with a fixed suffix it forms the content provider authority passed to
     * shareFile.
     */
    private val applicationId: String by instance("applicationId")
    private val intentUtil: IntentUtil by instance()
    private val viewModelFactory: ImageDetailsViewModelFactory by instance()
    /**
     * The factory receives the attachment id, so the view model serves this one attachment and the
     * viewModels delegate keeps it across configuration changes.
     */
    private val viewModel: ImageDetailsViewModel by viewModels { viewModelFactory.create(attachmentId) }

    /**
     * Silent overrides are off, so a binding here that clashes with an existing one must be
     * declared as an override explicitly.
     */
    override fun kodeinFragmentModule() = Kodein.Module(allowSilentOverride = false) {
        import(imageDetailsFragmentModule)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_image_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.actionButton.setOnClickListener { viewModel.onRetry() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        with(views) {
            super.onActivityCreated(savedInstanceState)
            viewModel.viewState.observe(viewLifecycleOwner) {
                // Rebuilding the menu on every emission keeps the share item's visibility in step
                // with the current state.
                requireActivity().invalidateOptionsMenu()
                when (it) {
                    Loading -> {
                        progress.isVisible = true
                        retryContent.isVisible = false
                        imageDetails.isVisible = false
                    }
                    is Loaded -> {
                        progress.isVisible = false
                        retryContent.isVisible = false
                        imageDetails.isVisible = true
                        requestManager.load(it.storedFile.file).into(imageDetails)
                    }
                    Failure -> {
                        progress.isVisible = false
                        retryContent.isVisible = true
                        imageDetails.isVisible = false
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.image_details, menu)
        // Reads the current value instead of observing it; before any state is emitted the value
        // is null, which is not Loaded, so the item stays hidden.
        menu.findItem(R.id.share_image)?.isVisible = when (viewModel.viewState.value) {
            is Loaded -> true
            else -> false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.share_image -> {
                // In any state other than Loaded the click does nothing, yet the item is still
                // reported as handled.
                when (val state = viewModel.viewState.value) {
                    is Loaded -> intentUtil.shareFile(
                        requireContext(),
                        "$applicationId.attachment.provider",
                        state.storedFile.file,
                        state.storedFile.mimeType
                    ) { toastMessage ->
                        Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_LONG).show()
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        /**
         * Creates a new instance of this fragment.
         */
        fun newInstance(attachmentId: AttachmentId) = ImageDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ATTACHMENT_ID, attachmentId.id)
            }
        }

        private const val KEY_ATTACHMENT_ID = "ATTACHMENT_ID"
    }

}
