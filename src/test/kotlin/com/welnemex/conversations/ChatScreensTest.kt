/*
 * Renders conversation timeline rows through the controller's adapter inside a Robolectric
 * activity and checks their text, their order and their click wiring. It then drives the camera
 * view model from a taken photo through preview, back navigation and sending into the draft
 * repository. Both tests share one job and a logger that rethrows, so any error a use case logs
 * fails the test, and the job is cancelled after each test. Rows are read only after the explicit
 * measure and layout inside awaitOnMain, which is what produces the child views the assertions
 * look at.
 */
package com.welnemex.conversations

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import com.example.conversations.R
import com.welnemex.android.utils.awaitOnMain
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.camera.CameraViewModelFactory
import com.welnemex.conversations.camera.usecase.CopyFileUseCase
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.AuthorViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.conversation.list.ConversationRecyclerController
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.di.NounConfigurationStorage
import com.welnemex.conversations.di.NounTextsProvider
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.noun.model.NounAmount_string
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.NounStatus
import java.nio.file.Files
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The chat screen's pieces: its timeline rows as the conversation fragment's controller
 * builds them, and its camera, which adds a taken picture to the conversation's draft.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {

    /**
     * Parent job handed to every camera use case; cancelling it after each test stops any work
     * still running.
     */
    private val job = Job()
    /**
     * Rethrowing from logError turns any error a use case reports into a test failure instead of a
     * silent log line.
     */
    private val logger = object : Logger {
        override fun log(message: String) = Unit
        override fun logError(throwable: Throwable) = throw throwable
    }
    private val me = AuthorViewState(UserId("user-1"), "Sam", "Lee", null)
    private val agent = AuthorViewState(UserId("agent-7"), "Dana", "Ortiz", null)
    /**
     * One instant shared by every row and message built in this class.
     */
    private val at = Instant.parse("2026-03-01T10:00:00Z")

    @After
    fun close() = job.cancel()

    /**
     * Builds a message row with the shared timestamp; only id, author, direction, text and status
     * differ between the rows below.
     */
    private fun message(id: String, author: AuthorViewState, direction: Direction, text: String, status: MessageStatus) =
        ConversationDetailsItemViewState.MessageViewState(MessageId(id), author, at, direction, text, status, true, false, true)

    @Test
    fun theTimelineShowsEachRowOnItsSideAndWhoIsTypingLast() {
        // setup() takes the activity through to resumed, so it can host a content view.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before the adapter inflates any row, so the row layouts are inflated under the app
        // theme.
        activity.setTheme(R.style.AppTheme_Default)
        // Each tap on the update-app action appends one entry, so the size is the tap count.
        val updateAppTaps = mutableListOf<Unit>()
        // The storage stub enables no nouns and recognizes no source and type pair, so every noun
        // row built here is an unknown one.
        val controller = ConversationRecyclerController(
            nounConfigurationStorage = object : NounConfigurationStorage {
                override fun enabledNouns() = flowOf(emptyList<NounConfiguration>())
                override fun getRecognizedNounConfiguration(source: String, type: String): NounConfiguration? = null
            },
            environment = Environment.UAT,
            appIconResource = 0,
            nounTextsProvider = object : NounTextsProvider {
                override fun getAddNounTextForType(context: Context, type: String) = type
            },
            agentAvatarClickListener = {},
            attachmentDownloadClickListener = {},
            openAttachmentClickListener = { _, _ -> },
            inlinedImageClickListener = {},
            retryAttachmentUploadClickListener = {},
            openNounDetailsClickListener = { _, _, _, _ -> },
            chooseNounClickListener = {},
            updateAppClickListener = { updateAppTaps += Unit },
            authenticatedFormClickListener = {},
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // The adapter belongs to the controller, so setting data or typingAgents on the
            // controller changes what this list shows.
            adapter = controller.adapter
        }
        activity.setContentView(list)
        // Four items in order: separator, outgoing pending message, incoming confirmed message,
        // noun, at positions 0 to 3.
        controller.data = listOf(
            ConversationDetailsItemViewState.DaySeparator(at),
            message("m-1", me, Direction.OUTGOING, "Is my card blocked?", MessageStatus.PENDING_SEND),
            message("m-2", agent, Direction.INCOMING, "Let me check.", MessageStatus.CONFIRMED),
            // A noun of a kind this app doesn't know offers an update instead.
            ConversationDetailsItemViewState.NounViewState(
                NounInfo("Other", "Loan", "l-1", "Car loan", None, NounAmount_string("$5"), None),
                NounId("n-1"), at, agent, Direction.INCOMING, NounStatus.SENT, true, true,
            ),
        )
        // The typing indicator follows the data items at position 4, making five rows in all.
        controller.typingAgents = listOf(Author(UserId("agent-7"), "Dana"))
        // The block returns null until all five rows exist as children, and the wait ends only
        // once it returns the full list.
        val rows = awaitOnMain {
            // Exact 1080 by 4000 specs give a viewport tall enough for all five rows to be bound
            // and attached at once; with too short a height fewer children would exist and the
            // takeIf would not pass.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size == 5 }
        }
        // Five rows give a last adapter position of 4.
        assertEquals(4, controller.lastPosition())

        // Collects TextView texts depth-first in child order, so the list follows the order of
        // views inside a row.
        fun View.texts(): List<String> = if (this is TextView) listOf(text.toString()) else
            (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()
        // The user's own message waits as "Sending"; the agent's shows its text.
        assertEquals(listOf("Is my card blocked?", "Sending"), rows[1].texts())
        // Only requires the message text to be among the row's texts.
        assertTrue(rows[2].texts().contains("Let me check."))
        // The unknown noun's content view is wired to updateAppClickListener, so one click records
        // one tap.
        rows[3].findViewById<View>(R.id.unknown_content).performClick()
        assertEquals(1, updateAppTaps.size)
        assertEquals(listOf("Dana is typing…"), rows[4].texts())
    }

    @Test
    fun aTakenPictureIsPreviewedAndThenJoinsTheDraftUnlessItIsTooLarge() {
        val conversationId = ConversationId("c-1")
        val drafts = DraftAttachablesRepository()
        val main = Dispatchers.Main
        // The copy use case writes into a fresh temp directory, so each run starts with an empty
        // file cache.
        val factory = CameraViewModelFactory(
            CopyFileUseCase(FileCache(Files.createTempDirectory("camera").toFile()), Dispatchers.IO, main, logger, job),
            ValidateAttachmentFilesUseCase(Dispatchers.IO, main, logger, job),
            AddAttachableUseCase(drafts, Dispatchers.IO, main, logger, job),
        )
        // A throwaway owner with its own store scopes the camera view model to this test.
        val camera = factory.createViewModel(object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }, conversationId)
        val finished = mutableListOf<Unit>()
        // observeForever needs no lifecycle owner; each navigation event adds one entry.
        camera.navigateToConversation.observeForever { finished += Unit }

        // Back from the preview returns to the camera; back from the camera leaves it to the host.
        camera.onPhotoTaken(byteArrayOf(1, 2, 3))
        // Waits until the copied photo is in the view state and returns it.
        val first = awaitOnMain { camera.viewState.value?.photo?.orNull() }
        // Three bytes in give a three-byte file, so the photo was written exactly as taken.
        assertEquals(3L, java.io.File(first.uri.path!!).length())
        // With a preview shown, back is consumed (true) and clears the photo to None.
        assertTrue(camera.onBackPressed())
        assertEquals(None, camera.viewState.value?.photo)
        // With no preview left, back is not consumed (false).
        assertFalse(camera.onBackPressed())

        camera.onPhotoTaken(byteArrayOf(4, 5))
        awaitOnMain { camera.viewState.value?.photo?.orNull() }
        camera.onSendPressed()
        // Waits until sending has raised the navigation back to the conversation.
        awaitOnMain { finished.firstOrNull() }
        // single() fails unless exactly one attachable is in this conversation's draft.
        val draft = drafts.getAttachables(conversationId).blockingFirst().single()
        assertEquals("photo.jpg", draft.orNull()!!.filename)

        // A picture over the size limit goes back to the conversation with its error, and is not added.
        camera.onPhotoTaken(ByteArray((ValidateAttachmentFilesUseCase.MAX_FILE_SIZE_IN_BYTES + 1).toInt()))
        // The previous photo had 2 bytes, so requiring more than 2 waits for this new photo
        // instead of returning the old one.
        awaitOnMain { camera.viewState.value?.photo?.orNull()?.takeIf { it.fileInfo.fileSizeInBytes > 2 } }
        camera.onSendPressed()
        // The error event is a pair whose second part is the validation error.
        val error = awaitOnMain { camera.navigateToConversationWithError.value }
        assertEquals(ValidateFileError.FileTooLarge, error.second)
        // The draft still holds only the earlier photo, one item.
        assertEquals(1, drafts.getAttachables(conversationId).blockingFirst().size)
    }
}
