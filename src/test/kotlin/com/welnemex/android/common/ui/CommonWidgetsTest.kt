/*
 * Renders shared UI pieces under Robolectric and reads back what they show. Compose buttons are
 * read through the semantics tree, the XML SuccessView through its child views, and
 * ViewStateConfirmationDialogFragment through the fragment manager of a host activity that records
 * its callbacks. Tests idle the main looper after work that posts to it, so composition, fragment
 * transactions and click handling have run before the asserts. The Compose test needs a theme
 * builder installed on the provider object before content is set, and PlainTheme supplies it.
 */
package com.welnemex.android.common.ui

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.welnemex.theme.ComposeWelnemexMobileInstitutionThemeBuilder
import com.welnemex.android.common.ui.welnemex.theme.ComposeWelnemexMobileInstitutionThemeProvider
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionColorModes
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionColors
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionDimensions
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionImages
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionStrings
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileInstitutionVisibilities
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.welnemex.widget.SuccessView
import com.welnemex.android.common.ui.welnemex.widget.onPrimaryButtonClicked
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWidgetsTest {

    @Test
    fun composeButtonsShowTheirTextInTheTheme() {
        // The builder is set on the provider object before setContent, so it is in place when
        // WelnemexMobileTheme composes.
        ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder = PlainTheme
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            WelnemexMobileTheme(darkTheme = false) {
                WelnemexPrimaryButton(text = "Pay now", state = WelnemexPrimaryButtonState.ENABLED, onClick = {})
                WelnemexLinkButton(text = "Cancel", onClick = {})
            }
        }
        // Idling the main looper runs the pending composition, so the semantics tree holds the
        // button texts when it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = activity.composedTexts()
        // The whole list is passed as the failure message, so a failure shows every text that was
        // found.
        assertTrue(texts.toString(), "Pay now" in texts)
        // the link button shows its text in capitals
        assertTrue(texts.toString(), "CANCEL" in texts)
    }

    @Test
    fun successViewShowsItsConfigurationAndReportsThePrimaryButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Inflated with no parent, the layout is never attached to the activity; the test only
        // drives the view objects.
        val layout = LayoutInflater.from(activity).inflate(R.layout.fragment_success, null)
        val successView = layout.findViewById<SuccessView>(R.id.success_view)
        var primaryClicks = 0
        // The listener is registered before populate, and the click later in the test must reach
        // this counter.
        successView.onPrimaryButtonClicked { primaryClicks++ }

        // The builder takes the title and the primary button text. Only a primary message is
        // added, so the secondary message and button stay unset.
        successView.populate(
            SuccessViewConfiguration.Builder("Payment sent", "Done").withPrimaryMessage("It arrives tomorrow").build()
        )

        assertEquals("Payment sent", successView.findViewById<TextView>(R.id.success_title).text)
        assertEquals("It arrives tomorrow", successView.findViewById<TextView>(R.id.success_primary_message).text)
        // texts that are not given are hidden
        assertEquals(View.GONE, successView.findViewById<TextView>(R.id.success_secondary_message).visibility)
        assertEquals(View.GONE, successView.findViewById<Button>(R.id.success_secondary_button).visibility)
        // performClick calls the click listener synchronously, so the count can be checked without
        // idling the looper.
        successView.findViewById<Button>(R.id.success_primary_button).performClick()
        assertEquals(1, primaryClicks)
    }

    @Test
    fun confirmationDialogIsShownUpdatedAndDismissedByItsViewState() {
        val activity = Robolectric.buildActivity(DialogHostActivity::class.java).setup().get()
        val first = ConfirmationDialogViewState(
            title = "Delete payee?".asStringProvider(),
            message = null,
            positiveButtonText = "Delete".asStringProvider(),
            negativeButtonText = "Keep".asStringProvider(),
        )

        // The first render adds a fragment under TAG. Idling commits that transaction so
        // findFragmentByTag can find it.
        activity.renderConfirmationDialog(first, TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(TAG) as ViewStateConfirmationDialogFragment
        // The first state leaves userRequiredToPressButton unset, and that dialog can be
        // cancelled.
        assertTrue(dialog.isCancelable)

        // a new state updates the dialog that is shown instead of stacking another
        val second = ConfirmationDialogViewState(
            message = "Deleting".asStringProvider(),
            positiveButtonText = "Delete".asStringProvider(),
            userRequiredToPressButton = true,
        )
        // Rendering again with the same tag hands the new state to the dialog already shown. The
        // checks below run without idling, so the update applies at once.
        activity.renderConfirmationDialog(second, TAG)
        assertEquals(second, dialog.viewState)
        // Setting userRequiredToPressButton to true turns off cancelling.
        assertFalse(dialog.isCancelable)

        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The click reaches the activity through its Callbacks implementation. Idling lets any
        // posted work finish before clicked is read, and the tag comes back with the button.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DialogButton.POSITIVE to TAG, activity.clicked)

        // A null state removes the dialog for this tag once the looper runs.
        activity.renderConfirmationDialog(null, TAG)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(TAG))
    }

    @Test
    fun aConfirmationDialogShowsTheMessageThatALaterViewStateBrings() {
        val activity = Robolectric.buildActivity(DialogHostActivity::class.java).setup().get()
        // The first state has no message, so the message the later state brings has to be added to
        // a dialog built without one.
        activity.renderConfirmationDialog(ConfirmationDialogViewState(title = "Delete payee?".asStringProvider(), message = null, positiveButtonText = "Delete".asStringProvider()), TAG)
        shadowOf(Looper.getMainLooper()).idle()

        activity.renderConfirmationDialog(ConfirmationDialogViewState(title = "Delete payee?".asStringProvider(), message = "Deleting".asStringProvider(), positiveButtonText = "Delete".asStringProvider()), TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // requireDialog throws if the fragment has no dialog, which also fails the test.
        val dialog = (activity.supportFragmentManager.findFragmentByTag(TAG) as ViewStateConfirmationDialogFragment).requireDialog()
        val message = dialog.findViewById<TextView>(android.R.id.message)
        // The null check covers a dialog with no message view. isShown is true only when the view
        // and all of its ancestors are visible.
        assertTrue("the message doesn't show", message != null && message.isShown && message.text.toString() == "Deleting")
    }

    /**
     * AppCompat host for the dialog. It implements the dialog Callbacks and keeps only the last
     * clicked button and tag, so a test can read them.
     */
    class DialogHostActivity : androidx.appcompat.app.AppCompatActivity(), ViewStateConfirmationDialogFragment.Callbacks {
        var clicked: Pair<DialogButton, String?>? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate so the AppCompat and Material dialog views
            // find a matching theme when the activity initializes.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun onDialogClicked(type: DialogButton, tag: String?) {
            clicked = type to tag
        }

        /**
         * Cancellation is ignored; only clicks are recorded.
         */
        override fun onDialogCancelled(tag: String?) = Unit
    }

    /**
     * The casts expect the layout that setContent builds: the content frame's first child is a
     * group whose first child implements ViewRootForTest. From that owner, the nested function
     * walks the unmerged semantics tree depth first and collects every Text entry.
     */
    private fun ComponentActivity.composedTexts(): List<String> {
        val root = (window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0) as android.view.ViewGroup
        val owner = root.getChildAt(0) as ViewRootForTest
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            // The Text property is a list because a node can carry several strings, so each one is
            // added.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        // Starting from the unmerged root keeps each text on its own node instead of merging it
        // into the parent button.
        collect(owner.semanticsOwner.unmergedRootSemanticsNode)
        return texts
    }

    private companion object {
        const val TAG = "confirm"
    }

    /** A theme with plain colors, images and texts. */
    private object PlainTheme : ComposeWelnemexMobileInstitutionThemeBuilder {
        @Composable
        override fun strings() = WelnemexMobileInstitutionStrings("Grip", "Example Bank", "Username", "I agree", "terms", "https://example.com", "")

        @Composable
        override fun images() = ColorPainter(Color.Gray).let { WelnemexMobileInstitutionImages(it, it, it, it, it) }

        @Composable
        override fun colors(): WelnemexMobileInstitutionColors {
            // every one of the many color slots gets the same color; Color is a value class, so
            // the constructor takes each one as a long
            val constructor = WelnemexMobileInstitutionColors::class.java.declaredConstructors
                .single { it.parameterTypes.all { type -> type == Long::class.javaPrimitiveType } }
                .apply { isAccessible = true }
            // single throws unless exactly one declared constructor takes only primitive longs.
            // The argument array is sized from that constructor's parameter count, so every slot
            // gets DarkGray's packed value.
            return constructor.newInstance(*Array<Any>(constructor.parameterCount) { Color.DarkGray.value.toLong() })
                as WelnemexMobileInstitutionColors
        }

        @Composable
        override fun colorModes() = WelnemexMobileInstitutionColorModes(
            ColorModeAttribute.DARK, ColorModeAttribute.DARK, ColorModeAttribute.DARK, ColorModeAttribute.DARK, ColorModeAttribute.LIGHT,
        )

        @Composable
        override fun visibilities() = WelnemexMobileInstitutionVisibilities(VisibilityAttribute.VISIBLE)

        @Composable
        override fun dimensions() = WelnemexMobileInstitutionDimensions(8.dp, 8.dp, 2.dp)
    }
}
