/*
 * Shows one conversation and turns the state of a ConversationViewModel into views: the message
 * list, the text input and send button, the attachment chips, the bottom bar of noun buttons, the
 * options menu and the confirmation dialogs. User actions go straight to the view model. One-shot
 * LiveData events from the view model drive file pickers, permission requests, bottom sheets,
 * snackbars and navigation, which the host handles through Callbacks. onViewCreated must build the
 * controllers before onActivityCreated starts observing, because every render writes into them.
 * The conversation comes from the fragment arguments that newInstance sets. A camera child
 * fragment can be placed over the page and removed again.
 */
package com.welnemex.conversations.conversation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import arrow.core.toOption

import com.welnemex.conversations.attach.AttachImageFragmentDialog
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.camera.CameraFragment
import com.welnemex.conversations.common.fragment.InjectedFragment
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.recycler.viewBindings
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.common.util.IntentUtil
import com.welnemex.conversations.common.util.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.conversations.conversation.composer.AttachmentChipController
import com.welnemex.conversations.conversation.composer.BottomBarController
import com.welnemex.conversations.conversation.list.ConversationRecyclerController
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.details.ConversationDetailsFragmentDialog
import com.welnemex.conversations.di.NounConfigurationStorage
import com.welnemex.conversations.di.NounTextsProvider
import com.example.conversations.R
import com.example.conversations.databinding.ConversationFragmentBinding

import kotlin.math.max

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

/**
 * The Callbacks methods implemented here mostly forward to the view model or to the host's
 * Callbacks. Apart from views, controllers and the pending scroll job, the fragment keeps no
 * conversation state of its own.
 */
class ConversationFragment : InjectedFragment(),
    ArchiveConversationDialogFragment.Callbacks,
    AttachImageFragmentDialog.Callbacks,
    RequiredFilePermissionDialogFragment.Callbacks,
    CameraFragment.Callbacks,
    ConversationDetailsFragmentDialog.Callbacks {

  /**
   * Used only inside the viewModels factory lambda below, so the view model is built with this
   * fragment's conversationId.
   */
  private val conversationViewModelFactory: ConversationViewModelFactory by instance()

  private val views by viewBindings(ConversationFragmentBinding::bind)

  private val callbacks: Callbacks by instance()
  private val environment: Environment by instance()
  /**
   * Named Kodein bindings: the app icon passed to the message rows, the id used to build the
   * file-share authority, and a flag that removes scroll delays and minimum scroll times.
   */
  private val appIconResource: Int by instance("appIcon")
  private val nounTextsProvider: NounTextsProvider by instance()
  private val intentUtil: IntentUtil by instance()
  private val applicationId: String by instance("applicationId")
  private val isTestRun: Boolean by instance("isTestRun")
  private val nounConfigurationStorage: NounConfigurationStorage by instance()
  /**
   * Both controllers are assigned in onViewCreated. render uses both, so a view state delivered
   * before that point would throw UninitializedPropertyAccessException.
   */
  private lateinit var attachmentChipsController: AttachmentChipController
  private lateinit var bottomBarController: BottomBarController
  /**
   * The factory reads conversationId, which unwraps the arguments with !!, so the fragment must be
   * created through newInstance.
   */
  private val conversationViewModel: ConversationViewModel by viewModels { conversationViewModelFactory.create(conversationId) }
  /**
   * Replaced on every onViewCreated, together with the adapter that the message list and the data
   * observer use.
   */
  internal lateinit var messagesRecyclerController: ConversationRecyclerController
  // for scrolling to bottom when a new message is added
  private val adapterDataObserver by lazy { StayScrolledAtBottomAdapterObserver() }

  /**
   * The host supplies the request code; this fragment only passes it through to the camera child.
   */
  override fun getCameraRequestCode(): Int {
    return callbacks.getCameraRequestCode()
  }

  /**
   * Checks only READ_EXTERNAL_STORAGE, when the view model asks through
   * verifyReadExternalStoragePermission.
   */
  private fun hasReadExternalStoragePermission(): Boolean {
    return ContextCompat.checkSelfPermission(
      requireContext(),
      Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * With allowSilentOverride = false, a binding here that repeats one from
   * conversationFragmentModule without declaring an override makes Kodein fail. Binding the live
   * fragment lets objects in that module depend on it.
   */
  override fun kodeinFragmentModule() = Kodein.Module(allowSilentOverride = false) {
    import(conversationFragmentModule)

    // Actual ConversationFragment is used.
    bind<ConversationFragment>() with instance(this@ConversationFragment)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this fragment.
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.conversation_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Removing a chip goes straight to the view model. The list of chips is pushed back through
    // renderChips.
    attachmentChipsController = AttachmentChipController(conversationViewModel::onRemoveAttachment)
    views.chipsContainer.run {
      val linearLayoutManager = LinearLayoutManager(this@ConversationFragment.context)
      linearLayoutManager.orientation = RecyclerView.HORIZONTAL
      layoutManager = linearLayoutManager
      adapter = attachmentChipsController.adapter
    }

    // Row clicks either go to the view model or, when they lead to another screen (image details,
    // noun details, app update, forms), go directly to the host's Callbacks.
    messagesRecyclerController =
      ConversationRecyclerController(
        nounConfigurationStorage = nounConfigurationStorage,
        environment = environment,
        appIconResource = appIconResource,
        nounTextsProvider = nounTextsProvider,
        agentAvatarClickListener = conversationViewModel::onAgentAvatarClick,
        attachmentDownloadClickListener = conversationViewModel::onDownloadAttachmentClicked,
        openAttachmentClickListener = conversationViewModel::onOpenAttachment,
        inlinedImageClickListener = {
          callbacks.showImageDetailsFragment(it)
        },
        retryAttachmentUploadClickListener = conversationViewModel::onRetryAttachmentUpload,
        openNounDetailsClickListener = { nounId, referenceId, type, source ->
          callbacks.showNounDetails(
              nounId = nounId,
              referenceId = referenceId,
              type = type,
              source = source)
        },
        chooseNounClickListener = conversationViewModel::onAddNounClicked,
        updateAppClickListener = { callbacks.showAppUpdatePrompt() },
        authenticatedFormClickListener = conversationViewModel::onAuthenticatedFormClicked
      )

    views.messages.run {
      // Stacks rows from the end and uses its own smooth scroller with a minimum duration.
      layoutManager = ConversationsLayoutManager(requireContext())
      adapter = messagesRecyclerController.adapter
    }

    // Keeps the list pinned to the newest message when rows are inserted while the user is already
    // at the bottom. It is unregistered in onDestroyView because it reads views.messages.
    messagesRecyclerController.adapter.registerAdapterDataObserver(adapterDataObserver)

    // Every edit is reported to the view model. renderInputState then writes currentInput back
    // into the field.
    views.input.addTextChangedListener(InputTextWatcher(conversationViewModel))
    views.send.setOnClickListener {
      conversationViewModel.onSendClicked()
      // Scrolls after sending even if the insertion observer would not, because the user expects
      // to see their own message.
      scrollToBottom(views.messages)
    }
    views.showAttachments.setOnClickListener { conversationViewModel.onShowAttachmentsClicked() }

    bottomBarController =
      BottomBarController(
        nounClickListener = conversationViewModel::onAddNounClicked,
        attachImageListener = conversationViewModel::onAddImageAttachmentClicked,
        attachFileListener = conversationViewModel::onAddAttachmentClicked)

    // Horizontal bar. Its first item's position anchors the image sheet animation in
    // getImageAnimationFocusPoint.
    views.bottomBar.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    views.bottomBar.adapter = bottomBarController.adapter
  }

  override fun onDestroyView() {
    // Unregistered before super tears the view down, so a late insert cannot reach the destroyed
    // message list.
    messagesRecyclerController.adapter.unregisterAdapterDataObserver(adapterDataObserver)
    super.onDestroyView()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.conversation, menu)
  }

  /**
   * Called again after each render through invalidateOptionsMenu, so the info item follows
   * showConversationDetailsButton in the current state.
   */
  override fun onPrepareOptionsMenu(menu: Menu) {
    val state = conversationViewModel.viewState.value
    val showConversationDetails = state.showConversationDetailsButton

    menu.findItem(R.id.info).isVisible = showConversationDetails
  }

  /**
   * Returning false for other items lets the activity or other fragments handle them.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.archive -> {
        conversationViewModel.onArchiveConversationClicked()
        true
      }
      R.id.info -> {
        conversationViewModel.onConversationDetailsClicked()
        true
      }
      else -> false
    }
  }

  /**
   * Observers are tied to viewLifecycleOwner and registered after onViewCreated, so the
   * controllers and views exist when render runs and delivery stops when the view is destroyed.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    conversationViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
      render(viewState)
    }

    conversationViewModel.navigateToConversationList.observe(viewLifecycleOwner) {
      callbacks.navigateBackFromConversation()
    }

    // The chosen files come back to onActivityResult under ATTACHMENT_REQUEST_CODE.
    conversationViewModel.promptAttachmentSelection.observe(viewLifecycleOwner) {
      startActivityForResult(
        Intent.createChooser(selectAttachmentIntent(), getString(R.string.select_attachment)),
        ATTACHMENT_REQUEST_CODE
      )
    }

    // The content authority is the applicationId followed by ".attachment.provider". showSnackbar
    // is handed to intentUtil as its message callback.
    conversationViewModel.shareFile.observe(viewLifecycleOwner) { fileInfo ->
      fileInfo?.let { storedFile ->
        intentUtil.shareFile(
          requireContext(),
          "$applicationId.attachment.provider",
          storedFile.file,
          storedFile.mimeType,
          ::showSnackbar
        )
      }
    }
    conversationViewModel.showFileValidationErrors.observe(viewLifecycleOwner) { fileErrors ->
      fileErrors?.let(::showFileValidationFailures)
    }
    conversationViewModel.showDuplicateFilesError.observe(viewLifecycleOwner) { duplicates ->
      duplicates?.let(::showDuplicateFilesAttached)
    }
    conversationViewModel.openAttachmentFileNotFound.observe(viewLifecycleOwner) { filename ->
      filename?.let(::showOpenAttachmentFileNotFoundFeedback)
    }
    // If the permission is already held, the view model is answered with Granted at once.
    // Otherwise the system request runs and onReadExternalStoragePermission answers later.
    conversationViewModel.verifyReadExternalStoragePermission.observe(viewLifecycleOwner) {
      if (hasReadExternalStoragePermission()) {
        conversationViewModel.onReadExternalPermissionResult(RequestPermissionResult.Granted)
      } else {
        requestReadExternalStoragePermission()
      }
    }
    // Both sheets are shown through showImageAttachmentSheet and showConversationDetailsSheet,
    // with this fragment as their target.
    conversationViewModel.openImageAttachmentSheet.observe(viewLifecycleOwner) {
      showImageAttachmentSheet()
    }
    conversationViewModel.openConversationDetailsSheet.observe(viewLifecycleOwner) {
      showConversationDetailsSheet()
    }
    conversationViewModel.showNounSelection.observe(viewLifecycleOwner) {
      it?.let { type ->
        callbacks.showNounSelection(type, conversationId)
      }
    }
    // The payload is destructured as (url, formName) before it goes to the host.
    conversationViewModel.showAuthenticatedFormRenderer.observe(viewLifecycleOwner) {
      it?.let { (url, formName) ->
        callbacks.showAuthenticatedForm(url, formName)
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // Hides the soft keyboard whenever the screen loses focus.
    hideKeyboard()
  }

  override fun onStop() {
    super.onStop()
    // Tells the view model once the screen is no longer visible.
    conversationViewModel.onLeavingScreen()
  }

  override fun onArchiveConfirmed() {
    conversationViewModel.onArchiveConversationConfirmed()
  }

  override fun onArchiveCancelled() {
    conversationViewModel.onArchiveConversationCancelled()
  }

  /**
   * Opens the system settings page for the app first, then reports the choice to the view model.
   */
  override fun onPermissionRationaleSettings() {
    intentUtil.openAppSettings(requireContext())
    conversationViewModel.onPermissionRationaleSettings()
  }

  override fun onPermissionRationaleCancelled() {
    conversationViewModel.onPermissionRationaleCancelled()
  }

  /**
   * The image sheet opens from the first bottom-bar button, or from the bar itself when position 0
   * has no view holder.
   */
  override fun getImageAnimationFocusPoint(): Point {
    val view = views.bottomBar.findViewHolderForAdapterPosition(0)?.itemView ?: views.bottomBar
    return getOpeningPointForBottomSheet(view)
  }

  /**
   * A noun's sheet opens from the bottom-bar button of its [type], or from the bar itself if that
   * button has no view holder.
   */
  fun getNounAnimationFocusPoint(type: String): Point {
    // A type with no matching button gives an index with no view holder, which falls back to the
    // whole bar.
    val index = bottomBarController.indexOfNounTypeButton(type)
    val view = views.bottomBar.findViewHolderForAdapterPosition(index)?.itemView ?: views.bottomBar
    return getOpeningPointForBottomSheet(view)
  }

  override fun getConversationDetailsFocusPoint(): Point {
    // With no view this returns (0, 0). Otherwise it returns the bottom centre in the fragment
    // view's own coordinates, unlike getOpeningPointForBottomSheet, which uses window coordinates.
    return view.toOption().fold({ Point(0, 0) }) {
      Point(it.width / 2, it.height)
    }
  }

  override fun onCameraClicked() {
    // The tag is what onCameraFinished and onBackPressed later use to find this child.
    val fragment = CameraFragment.newInstance(conversationId)
    childFragmentManager.beginTransaction()
      .replace(R.id.fragment_container, fragment, TAG_CAMERA_FRAGMENT)
      .commit()
  }

  override fun onCameraFinished() {
    val fragment = childFragmentManager.findFragmentByTag(TAG_CAMERA_FRAGMENT)
    // If the camera is already gone, nothing is removed and no insets pass is requested.
    if (fragment != null) {
      childFragmentManager.beginTransaction()
        .remove(fragment)
        .commit()
      // The host lays the page below its bar again on an insets pass once the camera is gone.
      view?.requestApplyInsets()
    }
  }

  override fun onCameraFinishedWithError(error: Pair<AttachmentFileInfo, ValidateFileError>) {
    // The camera is removed first. The single error then goes through the one-file snackbar path.
    onCameraFinished()

    showFileValidationFailures(listOf(error))
  }

  override fun shouldHideToolbarForCamera(): Boolean {
    return callbacks.shouldHideToolbarForCamera()
  }

  /**
   * Gives the camera the first chance to handle back. If it declines, the camera is closed. Either
   * way back counts as consumed while the camera is shown. Without a camera, false leaves back
   * handling to the host.
   */
  fun onBackPressed(): Boolean {
    val fragment = childFragmentManager.findFragmentByTag(TAG_CAMERA_FRAGMENT) as CameraFragment?

    if (fragment != null) {
      if (!fragment.onBackPressed()) {
        childFragmentManager.beginTransaction()
          .remove(fragment)
          .commit()
        view?.requestApplyInsets()
      }

      return true
    }

    return false
  }

  /**
   * Any failure, such as requireContext throwing IllegalStateException when the fragment is
   * detached, is ignored, because hiding the keyboard is best effort.
   */
  private fun hideKeyboard() {
    try {
      val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(views.input.windowToken, 0)
    } catch (e: Exception) {
      return
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only a successful pick that carries data is handled here. Cancelled picks and other request
    // codes go to super.
    if (requestCode == ATTACHMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
      val uris = getUrisFromIntent(data)
      conversationViewModel.onAttachmentsSelected(uris)
      return
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  private fun getUrisFromIntent(intent: Intent): List<Uri> {
    // A multiple selection arrives in clipData. A single pick arrives in data. When neither is
    // present the list is empty.
    return intent.clipData?.let { clipData ->
      (0 until clipData.itemCount).map { index ->
        clipData.getItemAt(index).uri
      }
    } ?: listOfNotNull(intent.data)
  }

  private fun selectAttachmentIntent(): Intent {
    val intent = Intent()
    intent.action = Intent.ACTION_GET_CONTENT
    intent.type = "*/*"
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    val mimeTypes = ValidateAttachmentFilesUseCase.validFileTypes
    intent.putExtra(
      Intent.EXTRA_MIME_TYPES,
      mimeTypes.mapNotNull { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        .toTypedArray()
    )

    return intent
  }

  /**
   * Each step writes one part of the screen from the same state. The menu is invalidated last so
   * onPrepareOptionsMenu reads this state.
   */
  private fun render(viewState: ConversationViewState) {
    renderAgentsEmptyState(viewState)
    renderTypingBarState(viewState)
    renderInputState(viewState)
    renderArchiveConversationDialog(viewState)
    renderShowRequiredPermissionRationale(viewState)
    renderChips(viewState)
    renderMessages(viewState)
    renderSupportedNouns(viewState)
    activity?.invalidateOptionsMenu()
  }

  private fun renderMessages(viewState: ConversationViewState) {
    // The old data is compared with the new list before it is assigned, so the view model hears
    // about a render only when the rows differ by equals.
    if (messagesRecyclerController.data != viewState.conversationRowItems) {
      conversationViewModel.onNewConversationItemsRendered()
    }

    messagesRecyclerController.run {
      data = viewState.conversationRowItems
      typingAgents = viewState.typingAgents
      // Only the set of noun types is passed to the rows, not the full configurations.
      enabledNounTypes = viewState.nounConfigurations.map { it.type }.toSet()
    }
  }

  private fun renderAgentsEmptyState(viewState: ConversationViewState) {
    // The institution empty state is shown only when institution details exist and there are no
    // rows yet.
    if (viewState.institutionDetails != null && viewState.conversationRowItems.isEmpty()) {
      views.agentsEmptyState.run {
        visibility = View.VISIBLE
        render(viewState.institutionDetails)
      }
    } else {
      views.agentsEmptyState.visibility = View.GONE
    }
  }

  private fun renderTypingBarState(viewState: ConversationViewState) {
    // The enabled flag is set before tinting because tintInlineButton chooses its colour from
    // isEnabled.
    val sendEnabled = viewState.isSendEnabled
    views.send.run {
      isEnabled = sendEnabled
      setImageResource(viewState.sendIcon)
      tintInlineButton(this)
    }
    views.showAttachments.run {
      setImageResource(viewState.showAttachmentsIcon)
      tintInlineButton(this)
    }

    views.bottomBar.isGone = !viewState.showBottomBar
  }

  private fun renderInputState(viewState: ConversationViewState) {
    views.input.isEnabled = !viewState.disableInput
    views.input.setTextIfChangedAndSetCursorAtEnd(viewState.currentInput)
  }

  private fun renderArchiveConversationDialog(viewState: ConversationViewState) {
    // The dialog's presence follows the state flag. It is shown only when no fragment already has
    // the tag, so repeated renders do not stack copies, and it is dismissed when the flag clears.
    val dialog = findDialogFragment<ArchiveConversationDialogFragment>(TAG_ARCHIVE_CONFIRMATION_DIALOG)
    if (viewState.showArchiveConfirmation) {
      if (dialog == null) {
        ArchiveConversationDialogFragment().show(childFragmentManager, TAG_ARCHIVE_CONFIRMATION_DIALOG)
      }
    } else {
      dialog?.dismiss()
    }
  }

  private fun renderShowRequiredPermissionRationale(viewState: ConversationViewState) {
    val dialog = findDialogFragment<RequiredFilePermissionDialogFragment>(TAG_REQUIRED_PERMISSION_DIALOG)
    if (viewState.showRequiredPermissionRationale) {
      if (dialog == null) {
        RequiredFilePermissionDialogFragment().show(childFragmentManager, TAG_REQUIRED_PERMISSION_DIALOG)
      }
    } else {
      dialog?.dismiss()
    }
  }

  private fun renderChips(viewState: ConversationViewState) {
    // The chip row is hidden while there are no attachments.
    attachmentChipsController.chips = viewState.attachmentChips
    views.chipsContainer.isGone = viewState.attachmentChips.isEmpty()
  }

  private fun renderSupportedNouns(viewState: ConversationViewState) {
    bottomBarController.nounConfigurations = viewState.nounConfigurations
  }

  private fun showOpenAttachmentFileNotFoundFeedback(filename: String) {
    showSnackbar(requireContext().getString(R.string.file_could_not_be_opened, filename))
  }

  /**
   * An empty list shows nothing. One failure names the file and its reason. More than one failure
   * gives a counted summary.
   */
  private fun showFileValidationFailures(failures: List<Pair<AttachmentFileInfo, ValidateFileError>>) {
    if (failures.isNotEmpty()) {
      if (failures.size == 1) {
        handleSingleFileValidationError(failures.first())
      } else {
        handleMultipleFileValidationErrors(failures)
      }
    }
  }

  private fun handleSingleFileValidationError(error: Pair<AttachmentFileInfo, ValidateFileError>) {
    val (file, failure) = error
    val message = when (failure) {
      ValidateFileError.FileTooLarge ->
        getString(R.string.filename_could_not_be_attached_too_large, file.filename)
      ValidateFileError.InvalidFileType ->
        getString(R.string.filename_could_not_be_attached_invalid_type, file.filename)
    }

    showSnackbar(message)
  }

  /**
   * Example: three too-large files give the too-large message with 3. Two too-large files and one
   * invalid file give the generic message with failures.size = 3.
   */
  private fun handleMultipleFileValidationErrors(failures: List<Pair<AttachmentFileInfo, ValidateFileError>>) {
    val numTooLarge = failures.count { it.second is ValidateFileError.FileTooLarge }
    val numInvalidFileType = failures.count { it.second is ValidateFileError.InvalidFileType }

    val message = when {
      failures.none { it.second is ValidateFileError.InvalidFileType } ->
        getString(R.string.multiple_files_could_not_be_attached_too_large, numTooLarge)
      failures.none { it.second is ValidateFileError.FileTooLarge } ->
        getString(R.string.multiple_files_could_not_be_attached_invalid_type, numInvalidFileType)
      else ->
        getString(R.string.multiple_files_could_not_be_attached, failures.size)
    }

    showSnackbar(message)
  }

  /**
   * Same pattern as the validation failures: one duplicate names the file, several are counted,
   * and none shows nothing.
   */
  private fun showDuplicateFilesAttached(duplicates: List<AttachmentFileInfo>) {
    if(duplicates.isNotEmpty()) {
      if (duplicates.size == 1) {
        val message = getString(R.string.filename_has_already_been_attached, duplicates[0].filename)
        showSnackbar(message)
      } else {
        val message = getString(R.string.multiple_files_have_already_been_attached, duplicates.size)
        showSnackbar(message)
      }
    }
  }

  private fun showImageAttachmentSheet() {
    // The sheet is shown on the parent fragment manager, with this fragment, which implements its
    // Callbacks, set as target.
    val bottomSheetFragmentDialog = AttachImageFragmentDialog.newInstance(conversationId).apply {
      setTargetFragment(this@ConversationFragment, 0)
    }
    bottomSheetFragmentDialog.show(requireFragmentManager(), TAG_IMAGE_FRAGMENT_DIALOG)

  }

  private fun showConversationDetailsSheet() {
    val bottomSheetFragmentDialog = ConversationDetailsFragmentDialog.newInstance(conversationId).apply {
      setTargetFragment(this@ConversationFragment, 0)
    }
    bottomSheetFragmentDialog.show(requireFragmentManager(), TAG_CONVERSATION_DETAILS_DIALOG)
  }

  // Top center of the view, in window coordinates
  private fun getOpeningPointForBottomSheet(view: View): Point {
    // Example: a view at window x = 100, y = 900 with a measured width of 200 gives Point(200,
    // 900).
    val openingPoint = IntArray(2)
    view.getLocationInWindow(openingPoint)
    return Point(openingPoint[0] + view.measuredWidth / 2, openingPoint[1])
  }

  /**
   * Registered as a property initializer, so registration happens while the fragment is being
   * created, before it is started, as registerForActivityResult requires.
   */
  private val requestExternalStoragePermission = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { isGranted ->
    onReadExternalStoragePermission(isGranted)
  }

  private fun requestReadExternalStoragePermission() {
    requestExternalStoragePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
  }

  private fun onReadExternalStoragePermission(isGranted: Boolean) {
    conversationViewModel.onReadExternalPermissionResult(
      when {
        isGranted -> RequestPermissionResult.Granted
        // A denial with no rationale to show means the system will not prompt again, so the view
        // model is told PermanentlyDenied rather than Denied.
        !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) -> RequestPermissionResult.PermanentlyDenied
        else -> RequestPermissionResult.Denied
      }
    )
  }

  /**
   * Also used as the failure callback for file sharing. The host places the snackbar in this
   * fragment's coordinator view.
   */
  fun showSnackbar(message: String) {
    callbacks.showSnackbar(views.snackbarCoordinator, message)
  }

  /**
   * Returns null when no child fragment has the tag.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T : AppCompatDialogFragment> findDialogFragment(tag: String): T? = childFragmentManager.findFragmentByTag(tag) as? T

  /**
   * The colour comes from theme attributes, chosen by the view's current enabled state.
   */
  private fun tintInlineButton(imageView: ImageView) {
    val color = if (imageView.isEnabled) {
      requireContext().getColorIntFromAttr(R.attr.link_button_text_color)
    } else {
      requireContext().getColorIntFromAttr(R.attr.link_button_text_disabled_color)
    }

    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
  }

  /**
   * Holds at most one pending scroll. Each new request cancels the last one, and the job dies with
   * the view lifecycle scope.
   */
  internal var scrollJob: Job? = null
  private fun scrollToBottom(recyclerView: RecyclerView) {
    scrollJob?.cancel()
    val afterDelay = when (isTestRun) {
      true -> 0L
      else -> SCROLL_DELAY
    }
    scrollJob = viewLifecycleOwner.lifecycleScope.launch {
      delay(afterDelay)
      // The last position is read after the delay, so rows inserted during the wait are included.
      recyclerView.smoothScrollToPosition(messagesRecyclerController.lastPosition())
      scrollJob = null
    }
  }

  /**
   * The host implements these, and the fragment obtains it through Kodein rather than by casting
   * its activity.
   */
  interface Callbacks {
    fun getCameraRequestCode(): Int

    fun getReadExternalStorageRequestCode(): Int

    fun navigateBackFromConversation()

    fun shouldHideToolbarForCamera(): Boolean

    fun showImageDetailsFragment(attachmentId: AttachmentId)

    fun showSnackbar(view: View, message: String)

    fun showNounSelection(type: String, conversationId: ConversationId)

    fun showNounDetails(nounId: String, referenceId: String, type: String, source: String)

    fun showAppUpdatePrompt()

    fun showAuthenticatedForm(url: String, formName: String)
  }

  /**
   * Only the final text matters; the other two hooks are left empty.
   */
  private class InputTextWatcher(val conversationViewModel: ConversationViewModel) : TextWatcher {
    override fun afterTextChanged(text: Editable) {
      conversationViewModel.onInputTextChanged(text.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
  }

  /**
   * Read lazily on first use. A missing argument throws from the !!.
   */
  val conversationId: ConversationId by lazy {
    ConversationId(arguments?.getString(KEY_CONVERSATION_ID)!!)
  }

  /**
   * Example: if the base calculation gives 40 ms for a short distance, the scroll takes 120 ms. In
   * a test run the minimum is 0.
   */
  private inner class ConversationsSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateTimeForScrolling(dx: Int): Int {
      return max(if (isTestRun) 0 else MINIMUM_SCROLL_DURATION, super.calculateTimeForScrolling(dx))
    }
  }

  private inner class ConversationsLayoutManager(private val context: Context) :
      LinearLayoutManager(context) {

    init {
      orientation = LinearLayoutManager.VERTICAL
      // stackFromEnd keeps a short conversation resting at the bottom of the screen, next to the
      // input.
      stackFromEnd = true
    }

    /**
     * Every smooth scroll on the message list uses the minimum-duration scroller.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
      ConversationsSmoothScroller(context).let { scroller ->
        scroller.targetPosition = position
        startSmoothScroll(scroller)
      }
    }
  }

  private inner class StayScrolledAtBottomAdapterObserver : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      // Example: rows 0 to 9 with row 9 visible, and one row inserted at 10. Then 9 == 10 - 1, so
      // the list scrolls. If the user has scrolled up and row 6 is the last one visible, nothing
      // happens.
      val indexOfLastItem = (views.messages.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
      if (indexOfLastItem == positionStart - 1) {
        scrollToBottom(views.messages)
      }
    }
  }

  companion object {
    /**
     * Argument key used by newInstance and conversationId. 1000 is the request code for the
     * attachment picker result.
     */
    private const val KEY_CONVERSATION_ID = "ConversationId.value"
    private const val MINIMUM_SCROLL_DURATION = 120
    private const val SCROLL_DELAY = 120L
    private const val ATTACHMENT_REQUEST_CODE = 1000

    // Dialog Fragment Tags
    private const val TAG_ARCHIVE_CONFIRMATION_DIALOG = "ArchiveConfirmationDialog"
    private const val TAG_REQUIRED_PERMISSION_DIALOG = "RequiredFilePermissionDialog"
    private const val TAG_CAMERA_FRAGMENT = "CameraFragment"
    private const val TAG_CONVERSATION_DETAILS_DIALOG = "ConversationDetailsFragmentDialog"
    private const val TAG_IMAGE_FRAGMENT_DIALOG = "AttachImageFragmentDialog"

    /**
     * Stores the raw id string under KEY_CONVERSATION_ID, which conversationId reads back.
     */
    fun newInstance(conversationId: ConversationId) = ConversationFragment().apply {
      arguments = bundleOf(
          KEY_CONVERSATION_ID to conversationId.id
      )
    }
  }
}
