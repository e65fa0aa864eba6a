package com.welnemex.grip

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
import android.view.WindowManagerGlobal
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.google.android.material.textfield.TextInputLayout
import com.welnemex.android.auth.twofactor.TwoFactorIntroFragment
import com.welnemex.android.auth.twofactor.TwoFactorPhoneEnrollmentDeliveryFragment
import com.welnemex.android.auth.twofactor.TwoFactorPhoneEnrollmentFragment
import com.welnemex.android.auth.twofactor.TwoFactorSuccessFragment
import com.welnemex.android.auth.twofactor.TwoFactorVerificationFragment
import com.welnemex.android.common.ui.NavigationDebounce
import com.welnemex.android.common.ui.welnemex.widget.SuccessView
import com.welnemex.android.common.ui.welnemex.widget.primaryButton
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.login.SignInCredentialsFragment
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment
import com.welnemex.grip.startup.StartupActivity
import com.welnemex.grip.widget.passcode.NumberPad
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** The passcode that [signInFromStart] creates. */
const val SIGN_IN_PASSCODE = "1357"

/** The activities that the helpers started in this test, which [TestGripApplication.onTerminate] stops as the test ends. */
internal val startedActivities = mutableListOf<ActivityController<*>>()

/**
 * Starts the app from its launcher (StandInBank must be started), signs [username] in through the sign-in
 * screens, creates the passcode and returns the MainActivity that sign-in leads to, after the first sync.
 */
fun signInFromStart(username: String = "alice", password: String = "alice-pass-1"): ActivityController<MainActivity> =
    openMain(signInThrough(startSignIn(), username, password))

/** Runs the main looper until [done] holds or [timeoutMs] passes (background work of the app runs meanwhile). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        layOutComposeContent()
        Thread.sleep(10)
    }
}

/**
 * Lays out the Compose content of each shown window as a frame's draw does on a device: a change that leaves a Compose
 * view's size as it is (a list's rows once they are read) is laid out when the view is drawn, and Robolectric draws no frames.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun layOutComposeContent() = rootViews().asSequence().flatMap { it.views() }
    .filter { it is RootForTest && it.isShown }.forEach { (it as RootForTest).measureAndLayoutForTest() }

/**
 * Attaches the process lifecycle to the app, as the manifest's start-up provider does on a device, so that the
 * app's going to the background and coming back are seen. It lives across the tests of one sandbox: the observers
 * that earlier tests' apps left on it are dropped first, as each test is a new process to the app.
 */
fun attachProcessLifecycle() {
    val application = RuntimeEnvironment.getApplication()
    val lifecycle = ProcessLifecycleOwner.get().lifecycle
    @Suppress("UNCHECKED_CAST")
    val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
        .get(lifecycle) as Iterable<Map.Entry<LifecycleObserver, Any>>
    observers.map { it.key }.filter { observer ->
        observer.javaClass.declaredFields.any {
            Application::class.java.isAssignableFrom(it.type) && it.apply { isAccessible = true }.get(observer) !== application
        }
    }.forEach(lifecycle::removeObserver)
    // nor are the activities that earlier tests' apps left started counted for this app
    mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value)
    }
    ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", Context::class.java)
        .invoke(ProcessLifecycleOwner.get(), application)
}

/**
 * Starts the app from its launcher, which leads a device without a signed-in user to the sign-in screens. Each test is
 * a new process to the app: navigation's debounce has no last tap (each test's clock starts again), no file provider
 * holds an earlier test's folders, and the device has an id (Robolectric's has none).
 */
fun startSignIn(): ActivityController<SignInActivity> {
    val application = RuntimeEnvironment.getApplication()
    NavigationDebounce::class.java.getDeclaredField("lastActionTime").apply { isAccessible = true }.setLong(null, 0L)
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    val next = startFromLauncher(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
    assertEquals(SignInActivity::class.java.name, next.component?.className)
    return Robolectric.buildActivity(SignInActivity::class.java, next).setup().also { startedActivities += it }
}

/**
 * Starts the activity that [intent] (the launcher's, or a link's) resolves to, as a device does, which must be
 * [StartupActivity], and returns the intent of the screen it starts.
 */
fun startFromLauncher(intent: Intent): Intent {
    val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
    assertEquals("the activity that $intent resolves to", StartupActivity::class.java.name, resolved?.activityInfo?.name)
    val startup = Robolectric.buildActivity(StartupActivity::class.java, intent).setup().also { startedActivities += it }
    return nextStartedActivity().also { startup.pause().stop() } // covered by the screen it starts
}

/** The next activity that the app starts, waiting for the app's background work to start it. */
fun nextStartedActivity(timeoutMs: Long = 10_000): Intent {
    val application = shadowOf(RuntimeEnvironment.getApplication())
    var next: Intent? = null
    idleUntil(timeoutMs) { application.nextStartedActivity.also { next = it } != null }
    return checkNotNull(next) { "the app started no activity" }
}

/** The sign-in screen that [signIn] shows. */
fun signInScreen(signIn: ActivityController<SignInActivity>): Fragment? =
    signIn.get().supportFragmentManager.findFragmentByTag("currentFragment")?.takeIf { it.isResumed && it.view != null }

/** Types [username] and [password] on the credentials screen [view] and presses sign-in. */
fun submitCredentials(view: View, username: String, password: String) {
    view.findViewById<EditText>(R.id.sign_in_credentials_username).setText(username)
    view.findViewById<EditText>(R.id.sign_in_credentials_password).setText(password)
    view.findViewById<View>(R.id.sign_in_credentials_submit).performClick()
}

/**
 * Passes the sign-in screens as a person does: types [username] and [password] and signs in, accepts the
 * user agreement, creates [SIGN_IN_PASSCODE]; [onStep] acts on any other screen (and answers whether it did).
 * Returns the intent that sign-in finishes with; [passed] collects the screens passed.
 */
fun signInThrough(
    signIn: ActivityController<SignInActivity>,
    username: String,
    password: String,
    passed: MutableList<Fragment> = mutableListOf(),
    passcodeDigits: String = SIGN_IN_PASSCODE + SIGN_IN_PASSCODE,
    onStep: (Fragment) -> Boolean = { false },
): Intent {
    val application = shadowOf(RuntimeEnvironment.getApplication())
    // a device without a fingerprint sensor: sign-in offers no biometric sign-in
    Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
        .setCanAuthenticate(false)
    var finished: Intent? = null
    var screen: Fragment? = null
    idleUntil(30_000) {
        finished = application.nextStartedActivity
        screen = signInScreen(signIn)
        val shown = screen
        if (finished == null && shown != null && shown !in passed) {
            val view = shown.requireView()
            val acted = when (shown) {
                // typed once the sync that loaded the institution has ended, as a person types after it
                is SignInCredentialsFragment -> (!workRunning()).also { if (it) submitCredentials(view, username, password) }
                is SignInUserAgreementFragment -> {
                    view.findViewById<View>(R.id.accept_checkbox).takeIf { it.isShown }?.performClick()
                    view.findViewById<View>(R.id.accept_view).performClick()
                }
                // once the pad shows, each digit once the screen shows the one before (and an error, after a passcode that doesn't match)
                is SignInCreatePasscodeFragment -> reachable(view.findViewById(R.id.passcode_numberpad)).also { shows ->
                    if (shows) passcodeDigits.forEach { enterDigit(view, it); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                }
                else -> onStep(shown)
            }
            if (acted) passed += shown
        }
        finished != null
    }
    if (finished != null) signIn.pause().stop() // covered by the screen it starts
    return checkNotNull(finished) { "sign-in stopped at ${screen?.javaClass?.simpleName}: ${shownTexts(signIn.get().window.decorView)}" }
}

/** Presses [digit] on the passcode keypad under [view]. */
fun enterDigit(view: View, digit: Char) {
    val pad = view.findViewById<NumberPad>(R.id.passcode_numberpad)
    tap(pad.mNumberPadNumbers[if (digit == '0') 9 else digit - '1'])
}

/** Whether a person can reach [view]: it and each view around it are shown and of a size above zero. */
fun reachable(view: View): Boolean =
    view.isShown && generateSequence(view) { it.parent as? View }.all { it.width > 0 && it.height > 0 }

/** Taps [view] as a person does, which takes a view that shows (see [reachable]) and is enabled. */
fun tap(view: View) {
    assertTrue("$view can't be reached", view.isEnabled && reachable(view))
    view.performClick()
}

/** Whether the app's background work (its sync) is running. */
fun workRunning(): Boolean = WorkManager.getInstance(RuntimeEnvironment.getApplication())
    .getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get().isNotEmpty()

/**
 * Sets up two-factor by text message on the sign-in's two-factor [screen] as a person does: starts, types [phone] when
 * the field is empty, asks for a text, types the [code] that the bank sent once there is one, and closes the success
 * screen. Answers whether it pressed the screen's button.
 */
fun setUpTwoFactorByText(screen: Fragment, phone: String, code: () -> String?): Boolean {
    val view = screen.requireView()
    return when (screen) {
        is TwoFactorIntroFragment -> pressFooter(view.findViewById(R.id.button_get_started))
        is TwoFactorPhoneEnrollmentFragment -> {
            view.findViewById<EditText>(R.id.phone_number).run { if (text.isEmpty()) setText(phone) }
            pressFooter(view.findViewById(R.id.next_button))
        }
        is TwoFactorPhoneEnrollmentDeliveryFragment -> {
            view.findViewById<View>(R.id.text_message_container).performClick()
            pressFooter(view.findViewById(R.id.send_code_button))
        }
        is TwoFactorVerificationFragment -> code()?.let {
            view.findViewById<EditText>(R.id.verify_code_edit_text).setText(it)
            pressFooter(view.findViewById(R.id.verify_button))
        } ?: false
        is TwoFactorSuccessFragment -> true.also { view.findViewById<SuccessView>(R.id.success_view).primaryButton.performClick() }
        else -> false
    }
}

/** Presses the button of a screen's footer [footer] once it is shown and enabled; answers whether it did. */
fun pressFooter(footer: View): Boolean {
    val button = footer.views().first { it is Button }
    return (button.isEnabled && reachable(button)).also { if (it) button.performClick() }
}

/** Builds the MainActivity that [intent] starts and returns it once it is up and the sync work queued by then ran (sign-in's own login-task sync runs outside WorkManager). */
fun openMain(intent: Intent): ActivityController<MainActivity> {
    assertEquals(MainActivity::class.java.name, intent.component?.className)
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { startedActivities += it }
    val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
    val started = System.currentTimeMillis()
    idleUntil(30_000) {
        val work = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).get()
        // Work that nothing runs stays enqueued: then MainActivity is up without it.
        work.isEmpty() || (work.none { it.state == WorkInfo.State.RUNNING } && System.currentTimeMillis() - started > 3_000)
    }
    return main
}

/** Pulls the shown screen of [main] down to refresh it: Robolectric draws no frames, so its listener hears the pull as a frame's would. */
fun pullToRefresh(main: MainActivity) {
    val refresh = main.window.decorView.views().filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** The screen that MainActivity's navigation shows. */
fun currentScreen(main: MainActivity): Fragment? =
    main.supportFragmentManager.findFragmentById(R.id.fragment_frame)?.childFragmentManager?.primaryNavigationFragment

/** Opens the drawer by the toolbar's drawer button, as a person does. */
fun openDrawer(main: MainActivity) {
    val label = main.getString(R.string.drawer_open)
    var button: View? = null
    idleUntil {
        button = (0 until main.toolbar.childCount).map(main.toolbar::getChildAt)
            .firstOrNull { it is ImageButton && it.contentDescription == label && it.isShown }
        button != null
    }
    checkNotNull(button) { "the toolbar shows no drawer button" }.performClick()
    slideDrawer(main, main.navigationDrawerView, open = true)
}

/** Waits until [drawerView] is [open] or closed: Robolectric draws no frames, so its slide is advanced here as each frame's draw would. */
fun slideDrawer(main: MainActivity, drawerView: View, open: Boolean) =
    idleUntil { main.drawer.computeScroll(); main.drawer.isDrawerOpen(drawerView) == open }

/** The texts that the open drawer shows, its rows and its footer. */
fun drawerTexts(main: MainActivity): List<String> = shownTexts(main.navigationDrawerView)

/** Opens the drawer and clicks the row that shows [text]; a footer entry after opening the footer. */
fun clickDrawerItem(main: MainActivity, text: String) {
    openDrawer(main)
    if (text !in drawerTexts(main)) main.navigationDrawerView.findViewById<View>(R.id.expander).performClick()
    clickText(main.navigationDrawerView, text)
}

/** The texts shown under [view], of its text views and of its Compose content. */
fun shownTexts(view: View): List<String> = textTargets(view).map { it.first }

/** Clicks what shows [text] under [view] (a view or a Compose element), as a person taps it: once it is [reachable]. */
fun clickText(view: View, text: String) {
    var target: (() -> Unit)? = null
    idleUntil { textTargets(view, reachableOnly = true).firstOrNull { it.first == text }?.second.also { target = it } != null }
    checkNotNull(target) { "no \"$text\" in ${shownTexts(view)}" }.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Taps the row that shows [text] in the open menu's list (a bar's overflow), as the list hears a tap, once the menu,
 * which the bar opens on its next turn, shows it (a page's own row may read [text] too).
 */
fun tapMenuRow(text: String) {
    fun row() = windows().last().views().filterIsInstance<ListView>().firstOrNull()
        ?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { text in shownTexts(it) }?.let { list to it } }
    idleUntil { row() != null }
    val (list, row) = checkNotNull(row()) { "no \"$text\" in the open menu" }
    assertTrue(reachable(row) && list.performItemClick(row, list.getPositionForView(row), 0))
}

/** The windows that a person sees now: the topmost activity's and the dialogs' and sheets' over it, the topmost last. */
fun windows(): List<View> {
    val shown = rootViews().filter { it.isShown }
    return shown.drop(shown.indexOfLast { (it.layoutParams as? WindowManager.LayoutParams)?.type == TYPE_BASE_APPLICATION }.coerceAtLeast(0))
}

/** The root views of every window that the window manager holds, the oldest first. */
private fun rootViews(): List<View> = WindowManagerGlobal.getInstance().let { global -> global.viewRootNames.mapNotNull { global.getRootView(it) } }

/** The texts that the [windows] show now. */
fun shownTexts(): List<String> = windows().flatMap(::shownTexts)

/** Waits until the windows show each of [texts], and fails with what they show when one doesn't come. */
fun waitForTexts(vararg texts: String) {
    idleUntil { shownTexts().containsAll(texts.toList()) }
    assertTrue("${texts.toList()} not in ${shownTexts()}", shownTexts().containsAll(texts.toList()))
}

/** Waits until [text] shows, then clicks it in the topmost window that shows it. */
fun clickWhenShown(text: String) {
    waitForTexts(text)
    clickText(windows().last { text in shownTexts(it) }, text)
}

/** Types [value] into the field labelled or hinted [label] (a view or a Compose field), the topmost window's first, as a person does. */
fun typeInto(label: String, value: String) {
    var field: (() -> Unit)? = null
    idleUntil { windows().asReversed().flatMap { fields(it, value) }.firstOrNull { it.first == label }?.second.also { field = it } != null }
    checkNotNull(field) { "no field \"$label\" in ${shownTexts()}" }.invoke()
    shadowOf(Looper.getMainLooper()).idle()
    // the typed text laid out as a frame would, before a later focus change reads its layout
    layOutComposeContent()
}

private fun fields(view: View, value: String): List<Pair<String, () -> Unit>> = when {
    !view.isShown -> emptyList()
    view is RootForTest -> composeFields(view.semanticsOwner.unmergedRootSemanticsNode, value)
    view is EditText -> if (reachable(view)) listOf(label(view) to { view.setText(value) }) else emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it), value) }
    else -> emptyList()
}

/** A field's hint, which a TextInputLayout around it takes over and shows as its own. */
private fun label(field: EditText): String =
    (field.hint ?: generateSequence(field.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint).toString()

private fun composeFields(node: SemanticsNode, value: String): List<Pair<String, () -> Unit>> =
    (if (SemanticsActions.SetText in node.config) {
        labels(node).map { label -> label to { node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)); Unit } }
    } else emptyList()) + node.children.flatMap { composeFields(it, value) }

private fun labels(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::labels)

/** Scrolls [list] from its top until a row shows [text], as a person scrolls to a row below the screen's end. */
fun scrollTo(list: RecyclerView, text: String) {
    list.scrollToPosition(0)
    idleUntil { text in shownTexts(list) || false.also { list.scrollBy(0, list.height / 2) } }
}

/** Waits until a shown window's Compose text reads [text] and returns its layout, as drawn. */
fun textLayout(text: String): TextLayoutResult {
    val layouts = mutableListOf<TextLayoutResult>()
    idleUntil {
        windows().flatMap { it.views() }.filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.nodes() }.any { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        }
    }
    return layouts.first()
}

/** This Compose node and every node under it. */
fun SemanticsNode.nodes(): Sequence<SemanticsNode> = sequence {
    yield(this@nodes)
    children.forEach { yieldAll(it.nodes()) }
}

/** This view and every view under it. */
fun View.views(): Sequence<View> = sequence {
    yield(this@views)
    if (this@views is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).views())
}

/** Each text shown under [view], with what clicks it; with [reachableOnly], only the texts a person can tap ([reachable]). */
private fun textTargets(view: View, reachableOnly: Boolean = false): List<Pair<String, () -> Unit>> = when {
    !view.isShown -> emptyList()
    view is RootForTest -> semanticsTargets(view.semanticsOwner.unmergedRootSemanticsNode)
    view is TextView -> if (reachableOnly && !reachable(view)) emptyList() else listOf(view.text.toString() to { generateSequence<View>(view) { it.parent as? View }.first { it.isClickable }.performClick(); Unit })
    view is ViewGroup -> (0 until view.childCount).flatMap { textTargets(view.getChildAt(it), reachableOnly) }
    else -> emptyList()
}

private fun semanticsTargets(node: SemanticsNode): List<Pair<String, () -> Unit>> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text ->
        text.text to {
            generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
            Unit
        }
    } + node.children.flatMap(::semanticsTargets)
