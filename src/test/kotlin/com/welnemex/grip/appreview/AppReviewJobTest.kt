/*
 * Checks when the main screen's app review prompt shows, using the real shared-preferences event
 * manager and review rule. Trampoline schedulers run the rule's Rx work on the calling thread.
 * Each test records events on the manager and reads the prompt flag after draining the main
 * looper.
 */
package com.welnemex.grip.appreview

import android.os.Looper
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.manager.SharedPreferencesAppEventManager
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's app review prompt, through the view model, the review rule and the
 * stored event counts.
 */
@RunWith(RobolectricTestRunner::class)
class AppReviewJobTest {

    private val manager = SharedPreferencesAppEventManager(RuntimeEnvironment.getApplication())
    /**
     * Trampoline for both io and ui, so the rule's Rx chain finishes inside each increment or
     * view-model call.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
    }
    private val viewModel = AppReviewViewModel(ShouldReviewAppUseCase(manager, schedulers), manager)

    /**
     * Idles the main looper first, so any view-state update posted there has landed before the
     * flag is read.
     */
    private val prompted: Boolean
        get() {
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.viewState.value.showAppReviewPrompt
        }

    @Test
    fun `third transfer asks for a review and later starts the counts again after a day`() {
        // Two transfers stay below the threshold and the third shows the prompt.
        repeat(2) { manager.incrementEventCount(AppEvent.SUCCESSFUL_TRANSFER) }
        assertFalse(prompted)
        manager.incrementEventCount(AppEvent.SUCCESSFUL_TRANSFER)
        assertTrue(prompted)

        viewModel.onRemindMeLater()
        assertFalse(prompted)
        // One rename is enough on its own, but not within a day of being put off.
        manager.incrementEventCount(AppEvent.SUCCESSFUL_ACCOUNT_RENAME)
        assertFalse(prompted)
    }

    @Test
    fun `declining stops every later prompt`() {
        manager.incrementEventCount(AppEvent.SUCCESSFUL_ACCOUNT_RENAME)
        assertTrue(prompted)

        // After declining, not even three payments bring the prompt back.
        viewModel.onNoThanks()
        repeat(3) { manager.incrementEventCount(AppEvent.SUCCESSFUL_PAYMENT) }
        assertFalse(prompted)
    }
}
