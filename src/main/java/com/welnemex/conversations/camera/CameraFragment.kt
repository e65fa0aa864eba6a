/*
 * Shows a live camera that captures one photo into memory, hands the bytes to CameraViewModel, and
 * switches between camera and preview as the view state's photo changes. The parent fragment is
 * told through Callbacks when the flow ends, fails validation or fails to save. The view model is
 * created in onCreate before the views observe it. The capture executor lives until onDestroy, and
 * the toolbar is hidden between onResume and onPause when the parent asks for it.
 */
package com.welnemex.conversations.camera

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.utils.Logs
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.common.fragment.InjectedFragment
import com.welnemex.conversations.common.recycler.viewBindings
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.common.util.getStringOrThrow
import com.welnemex.conversations.conversation.model.ConversationId
import com.example.conversations.R
import com.example.conversations.databinding.AttachmentCameraBinding
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors
import kotlin.Pair
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class CameraFragment : InjectedFragment(), OptionSideEffects {
	interface Callbacks {
		fun onCameraFinished()
		fun onCameraFinishedWithError(error: Pair<AttachmentFileInfo, ValidateFileError>)
		fun shouldHideToolbarForCamera(): Boolean
	}

	private val cameraViewModelFactory: CameraViewModelFactory by instance()
	/**
	 * Assigned in onCreate, so it must not be read before that call.
	 */
	private lateinit var cameraViewModel: CameraViewModel

	private val views: AttachmentCameraBinding by viewBindings(AttachmentCameraBinding::bind)
	/**
	 * Capture callbacks run on this single background thread, not the main thread.
	 */
	private val executor by lazy { Executors.newSingleThreadExecutor() }

	/**
	 * Read from the arguments set by newInstance; getStringOrThrow fails if the fragment was
	 * created without them.
	 */
	private val conversationId: ConversationId by lazy { ConversationId(getStringOrThrow(KEY_CONVERSATION_ID)) }

	// The hosting parent fragment implements the callbacks.
	private val callbacks: Callbacks by lazy {
		// The cast throws if there is no parent fragment or it does not implement Callbacks.
		parentFragment as Callbacks
	}
	 override fun kodeinFragmentModule() = Kodein.Module {
		// A provider binding builds a new Camera on each retrieval.
		bind<Camera>() with provider { Camera(instance()) }
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The view model is created here because onViewCreated observes it right away.
		cameraViewModel = cameraViewModelFactory.createViewModel(this, conversationId)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View {
		return inflater.inflate(R.layout.attachment_camera, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(views) {
		super.onViewCreated(view, savedInstanceState)
		// Ties the camera to the view's lifecycle rather than the fragment's, so it stops when the
		// view is torn down.
		camera.bindToLifecycle(viewLifecycleOwner)
		shutter.setOnSingleClickListener { takePhoto() }
		attach.setOnClickListener { cameraViewModel.onSendPressed() }

		cameraViewModel.viewState.observe(viewLifecycleOwner) { view -> render(view) }
		cameraViewModel.navigateToConversation.observe(viewLifecycleOwner) { callbacks.onCameraFinished() }

		cameraViewModel.navigateToConversationWithError.observe(viewLifecycleOwner) {
			// Emissions that are null are ignored.
			it?.let { callbacks.onCameraFinishedWithError(it) }
		}

		cameraViewModel.toastFailure.observe(viewLifecycleOwner) {
			// A save failure shows a short message and still ends the camera flow.
			Toast.makeText(requireContext(), R.string.failed_to_save_image, Toast.LENGTH_SHORT)
				.show()
			callbacks.onCameraFinished()
		}
	}

	override fun onResume() {
		super.onResume()
		// Checked on every resume, because permission can be revoked while the fragment is paused.
		if (!hasCameraPermission()) {
			cameraViewModel.onCameraPermissionRevoked()
		}

		if( callbacks.shouldHideToolbarForCamera()){
			hideToolbar()
		}
	}

	override fun onPause() {
		// Mirrors the hide in onResume so the parent's toolbar is restored.
		if( callbacks.shouldHideToolbarForCamera()){
			showToolbar()
		}
		super.onPause()
	}

	fun onBackPressed() = cameraViewModel.onBackPressed()

	override fun onDestroyView()  {
		super.onDestroyView()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Shut down only when the fragment is destroyed, so a capture started before the view goes
		// away can still deliver its callback.
		executor.shutdown()
	}

	private fun hideToolbar() {
		supportActionBar?.hide()
	}

	private fun showToolbar() {
		supportActionBar?.show()
	}

	//region render
	private fun render(cameraViewState: CameraViewState) = when (cameraViewState.photo) {
		is None -> showCamera()
		is Some -> {
			showPreview(cameraViewState)
		}
	}

	private fun showCamera() = with(views) {
		preview.visibility = View.INVISIBLE
		camera.visibility = View.VISIBLE
		attach.visibility = View.INVISIBLE
		shutter.visibility = View.VISIBLE
		// Drops the previous preview image so it is not shown when the camera is reopened.
		preview.setImageBitmap(null)
	}

	private fun showPreview(cameraViewState: CameraViewState) = with(views) {
		preview.visibility = View.VISIBLE
		camera.visibility = View.INVISIBLE
		attach.visibility = View.VISIBLE
		shutter.visibility = View.INVISIBLE

		// Passes null when there is no photo, which leaves the preview empty.
		preview.setImageURI(cameraViewState.photo.map { it.uri }.orNull())
	}
	//endregion render

	// Captures the photo into memory and hands the bytes to the view model.
	private fun takePhoto() {
		// The picture is written to this in-memory stream, not to a file, and its bytes are read
		// once saving completes.
		val photoOutputStream = ByteArrayOutputStream()

		views.camera.takePicture(ImageCapture.OutputFileOptions.Builder(photoOutputStream).build(),
			executor,
			object : ImageCapture.OnImageSavedCallback {
				// Called on the executor thread. The byte array is complete only at this point.
				override fun onImageSaved(output: ImageCapture.OutputFileResults) {
					cameraViewModel.onPhotoTaken(photoOutputStream.toByteArray())
				}

				override fun onError(exception: ImageCaptureException) {
					// The exception is logged, and only the view model is told of the failure.
					Logs.logException(exception)
					cameraViewModel.onPhotoError()
				}
			})
	}

	private fun hasCameraPermission() =
		ContextCompat.checkSelfPermission(requireContext(),
			Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

	companion object {
		/**
		 * Shared by newInstance and the conversationId getter, so both must use this same key.
		 */
		private const val KEY_CONVERSATION_ID = "ConversationId.value"

		fun newInstance(conversationId: ConversationId): CameraFragment {
			val fragment = CameraFragment()
			fragment.arguments = Bundle().apply {
				putString(KEY_CONVERSATION_ID, conversationId.id)
			}
			return fragment
		}
	}
}
