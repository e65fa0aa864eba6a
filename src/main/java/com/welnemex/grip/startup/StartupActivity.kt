/*
 * Entry screen that hands the launch deep link and intent data to a view model, which loads the
 * user. If that view model signals that the local user must be deleted, the screen signs out with
 * an incomplete sign-in reason. A duplicate launcher start on top of an existing task finishes at
 * once.
 */
package com.welnemex.grip.startup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.transition.Fade
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import arrow.core.Either
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.utils.Logs
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.databinding.ActivityStartupBinding
import javax.inject.Inject

class StartupActivity : BaseActivity() {

    private val views by viewBindings(ActivityStartupBinding::inflate)

    private lateinit var gripApplication: GripApplication

    @Inject
    lateinit var viewModelFactory: StartupViewModel.Factory

    /**
     * The factory comes from injection, so the view model must not be read before the inject call
     * in onCreate.
     */
    private val viewModel: StartupViewModel by viewModels {
        viewModelFactory.create()
    }

    override fun coordinator(): CoordinatorLayout = views.coordinator

    companion object {

        private const val KEY_DEEP_LINK = "DEEP_LINK"

        fun newIntent(context: Context, deepLink: DeepLink?): Intent {
            return Intent(context, StartupActivity::class.java).apply {
                putExtra(KEY_DEEP_LINK, deepLink)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before the duplicate-instance check, which ensures the factory is set
        // even when the activity finishes right away.
        activityComponent.inject(this)
        gripApplication = application as GripApplication
        // Returning here skips the layout and observer setup, so nothing else runs for a duplicate
        // launcher start.
        if (isWrongInstance) {
            finish()
            return
        }

        setContentView(R.layout.activity_startup)

        window.exitTransition = Fade()

        // The emitted Either is passed through unchanged as the deep link for the sign-out, after
        // its value and the current thread and process are logged.
        viewModel.deleteLocalUser.observe(this) { deepLinkOrError: Either<SignInDeepLink, DeepLink>? ->
            Logs.logMessage(
                "DeleteLocalUser called from " + javaClass + " on Thread: " +
                    Thread.currentThread().name + " " + Thread.currentThread().id +
                    "  Process Id: " + Process.myPid() + " with " + deepLinkOrError,
            )
            deleteLocalUser(
                reason = SignOutReason.IncompleteSignIn,
                deepLink = deepLinkOrError,
            )
        }
    }

    /**
     * The user is loaded on every resume, not only on first creation, using the parcelled
     * deep-link extra and the raw intent data string.
     */
    override fun onResume() {
        super.onResume()

        viewModel.loadUser(
            intent.getParcelableExtra(KEY_DEEP_LINK),
            intent.dataString,
        )
    }

    /**
     * True only when this activity is not the task root and the intent is a launcher MAIN start.
     */
    private val isWrongInstance: Boolean
        get() = !isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN
}
