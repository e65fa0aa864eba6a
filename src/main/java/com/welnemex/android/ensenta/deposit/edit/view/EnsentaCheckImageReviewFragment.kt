/*
 * Shows the front and back images of one check in a deposit being edited and lets the user retake
 * both. Each side is observed from the edit flow view model: new captured bytes are shown when
 * present, otherwise the check's stored image is requested. Retake checks the camera permission
 * and then captures the front, and a successful front capture immediately launches the back
 * capture. Only a successful back capture applies both new images and pops back.
 */
package com.welnemex.android.ensenta.deposit.edit.view

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import coil.ImageLoader
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.welnemex.coil.buildByteArrayLoadRequest
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.ensenta.databinding.FragmentEnsentaCheckImageReviewBinding
import com.welnemex.android.ensenta.common.view.buildCheckImageRequest
import com.welnemex.android.ensenta.common.view.CheckSide as CheckImageSide
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.getOrException
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModelFactory
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.misnap.CheckSide
import com.welnemex.android.misnap.MiSnapCaptureCheckImage
import com.welnemex.android.utils.Logs
import kotlinx.coroutines.launch

/**
 * Both dependencies arrive through the constructor, so whatever creates this fragment must supply
 * them.
 */
internal class EnsentaCheckImageReviewFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    private val imageLoader: ImageLoader
) : BaseDialogFragment() {

    private val args: EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ImageReview.Args by parcelableArgs()
    /**
     * Lazy, so the arguments are read on first use rather than during construction.
     */
    private val checkId by lazy { args.checkId }

    /**
     * Scoped to the whole deposit flow graph; it holds the deposit's checks, which seed the edit
     * flow below.
     */
    private val mainFlowViewModel: EnsentaDepositFlowViewModel by navGraphViewModels(
        EnsentaDestinations.EnsentaDepositFlow.id,
        factoryProducer = { depositFlowViewModelFactory.create() }
    )

    /**
     * Scoped to the edit-check graph, so the factory runs only when that graph has no instance
     * yet. It seeds the instance with the amount and images of the check whose id came in the
     * arguments, and later screens in the graph share this instance.
     */
    internal val editFlowViewModel: EnsentaDepositEditCheckFlowViewModel by navGraphViewModels(
        EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.id,
        factoryProducer = {
            val check = mainFlowViewModel.flowState.value.checks.getOrException(checkId)
            EnsentaDepositEditCheckFlowViewModelFactory()
                .create(check.checkAmount, check.checkImages)
        }
    )

    /**
     * Assigned in onCreateView; any use before then throws.
     */
    private lateinit var views: FragmentEnsentaCheckImageReviewBinding

    // region: Callback Functions

    private val getFrontCheckImage = registerForActivityResult(MiSnapCaptureCheckImage()) { result ->
        handleCheckResult(result, CheckSide.FRONT)
    }

    /**
     * Launched only after a successful front capture, so the two captures always run front then
     * back.
     */
    private val getBackCheckImage = registerForActivityResult(MiSnapCaptureCheckImage()) { result ->
        handleCheckResult(result, CheckSide.BACK)
    }

    /**
     * Receives the camera permission answer and either starts capture or shows the denied screen.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            handleCameraPermissionResult(isGranted)
        }

    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        views = FragmentEnsentaCheckImageReviewBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view's lifecycle stops updates when the view is destroyed, so the
        // binding is never touched without a view.
        editFlowViewModel.checkFrontImage.observe(viewLifecycleOwner) {
            render(it, views.checkFrontImage, CheckImageSide.Front)
        }

        editFlowViewModel.checkBackImage.observe(viewLifecycleOwner) {
            render(it, views.checkBackImage, CheckImageSide.Back)
        }

        // Retake always restarts from the front side, even if only one side looks wrong.
        views.retakeImageButton.setOnNavigationClickListener {
            if (
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                launchFrontCheckImageCapture()
            } else {
                requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
    }

    // region: Callback Handling Functions

    private fun launchFrontCheckImageCapture() {
        getFrontCheckImage.launch(CheckSide.FRONT)
    }

    /**
     * Null data means this side has no new capture yet, so the check's existing image is loaded
     * from the view state instead. Non-null data is a fresh capture and is drawn straight from its
     * bytes.
     */
    private fun render(checkImageData: ByteArray?, imageView: ImageView, checkSide: CheckImageSide) {
        viewLifecycleOwner.lifecycleScope.launch {
            checkImageData?.also {
                imageLoader.enqueue(buildByteArrayLoadRequest(it, imageView))
            } ?: run {
                // execute suspends until the request finishes, which is why this runs inside the
                // view's coroutine scope.
                imageLoader.execute(
                    buildCheckImageRequest(
                        imageView,
                        editFlowViewModel.viewState.value.checkImages,
                        checkSide
                    )
                )
            }
        }
    }

    /**
     * A cancel or error on either side ends the sequence. If this happens after the front
     * succeeds, the new front image stays in the view model without being applied.
     */
    private fun handleCheckResult(result: MiSnapCaptureCheckImage.Result, checkSide: CheckSide) {
        when (result) {
            is MiSnapCaptureCheckImage.Result.Success -> {
                when (checkSide) {
                    CheckSide.FRONT -> {
                        editFlowViewModel.onNewCheckFrontImageCaptured(result.imageData)
                        getBackCheckImage.launch(CheckSide.BACK)
                    }

                    CheckSide.BACK -> {
                        editFlowViewModel.onNewCheckBackImageCaptured(result.imageData)
                        // Applied only here, once both sides are captured, so the check never
                        // mixes a new front with a missing back.
                        editFlowViewModel.applyNewImages()

                        // Nav back to show the refreshed check images
                        findNavController().popBackStack()
                    }

                    else -> {
                        /* Do nothing */
                    }
                }
            }

            is MiSnapCaptureCheckImage.Result.Cancelled -> return
            is MiSnapCaptureCheckImage.Result.Error -> logError(result)
        }
    }

    /**
     * Logs the failure as an exception when a throwable is attached, otherwise as a plain message.
     */
    private fun logError(error: MiSnapCaptureCheckImage.Result.Error) {
        error.throwable?.also {
            Logs.logException(error.message, it)
        } ?: Logs.logMessage(error.message)
    }

    /**
     * A denial skips capture entirely and shows the camera-access-denied screen instead.
     */
    private fun handleCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchFrontCheckImageCapture()
        } else {
            showCameraAccessDeniedDialog()
        }
    }

    // endregion

    // region: Navigation Request Functions

    private fun showCameraAccessDeniedDialog() {
        // Goes to the deposit flow's camera-denied destination; nothing about the denial is
        // carried beyond the arguments object.
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.showCameraAccessDenied,
            EnsentaDestinations.EnsentaDepositFlow.CameraAccessDenied.Args
        )
    }

    // endregion
}
