/*
 * Shows one side of a deposited check's image in a full-width dialog, with the side picked by a
 * navigation argument. The view model is shared with the other history screens through the
 * nav-graph scope. Each observed state that has a selected deposit item sets the side label and
 * starts loading that side's image into the image view with the injected image loader. The window
 * is widened on every start, and the dialog?.window chain does nothing when there is no dialog or
 * window.
 */
package com.welnemex.android.ensenta.history.details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import coil.ImageLoader
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.view.CheckSide
import com.welnemex.android.ensenta.common.view.buildCheckImageRequest
import com.welnemex.android.ensenta.databinding.FragmentEnsentaCheckImageDetailsBinding
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModel
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewState
import com.welnemex.android.ensenta.history.details.presentation.DisplayDepositItemDetails
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import kotlinx.coroutines.launch

class CheckImageDetailsFragment constructor(
    viewModelFactory: DepositHistoryViewModelFactory,
    private val imageLoader: ImageLoader,
) : BaseDialogFragment() {

    private lateinit var views: FragmentEnsentaCheckImageDetailsBinding

    private val args: EnsentaDestinations.EnsentaHistoryFlow.CheckImageDetails.Args by parcelableArgs()

    /**
     * Computed once, on first use, from the arguments: isCheckBack true gives Back and false gives
     * Front, so the side stays fixed for this fragment's life.
     */
    private val checkSide by lazy {
        if (args.isCheckBack) {
            CheckSide.Back
        } else {
            CheckSide.Front
        }
    }

    /**
     * Scoped to the history flow's navigation graph, so this dialog reads the same instance and
     * state as the other screens in that flow; the factory is used only when that instance is
     * first created.
     */
    private val viewModel: DepositHistoryViewModel by navGraphViewModels(EnsentaDestinations.EnsentaHistoryFlow.id) {
        viewModelFactory
    }

    override fun onStart() {
        super.onStart()
        setWindowToFullWidth()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a lateinit field, so touching views before this point throws.
        views = FragmentEnsentaCheckImageDetailsBinding.inflate(inflater, container, false)

        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // render is called for each emitted state while the view lifecycle is active.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
    }

    private fun render(viewState: DepositHistoryViewState) {
            // This screen requires a selected deposit item. If the state has none, nothing is
            // rendered for that state.
            val selectedDepositItem =
                viewState.selectedDeposit?.selectedDepositItem ?: return
            render(selectedDepositItem.depositItem)
    }

    private fun render(depositItem: DisplayDepositItemDetails) {
        // The label and the image request both take checkSide, so the text always names the side
        // being loaded.
        views.label.text = getString(labelText(checkSide))

        val request = buildCheckImageRequest(
            context = this,
            postTarget = views.image,
            checkImages = depositItem.checkImages,
            side = checkSide
        )

        // The load runs in the view lifecycle scope and is cancelled when the view is destroyed;
        // every state emission starts a new request.
        viewLifecycleOwner.lifecycleScope.launch {
            imageLoader.execute(request)
        }
    }

    @StringRes
    private fun labelText(checkSide: CheckSide) = when (checkSide) {
        CheckSide.Front -> R.string.check_front
        CheckSide.Back -> R.string.check_back
    }

    /**
     * Sets the width to MATCH_PARENT and the height to WRAP_CONTENT.
     */
    private fun setWindowToFullWidth() {
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
