package com.welnemex.grip.startup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.idleUntil
import com.welnemex.grip.login.SignInCredentialsFragment
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.signInScreen
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment
import com.welnemex.grip.startFromLauncher
import com.welnemex.grip.startSignIn
import com.welnemex.grip.submitCredentials
import com.welnemex.grip.workRunning
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the launcher activity that the manifest names, created with the
 * manifest's application against the stand-in server, sends a device with no signed-in user to
 * sign-in. The sign-in screen it leads to is written as a PNG (the README's start command). A user
 * who left sign-in before creating a passcode is dropped, and the launcher leads to sign-in again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    companion object { @JvmField @ClassRule val standIn = StandInBank.rule() }

    @Test
    fun launcherSendsNewInstallToSignIn() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is GripApplication)
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(StartupActivity::class.java.name, launch.component!!.className)

        Robolectric.buildActivity(StartupActivity::class.java, launch).setup()
        // The routing reads the current user on the IO dispatcher, then starts the next screen.
        val next = nextStartedActivity()
        assertEquals(SignInActivity::class.java.name, next.component?.className)

        // the launcher's own window is blank; the screen a person sees is the one it starts
        val controller = Robolectric.buildActivity(SignInActivity::class.java, next).setup()
        // the credentials show once the sync has stored the institution
        idleUntil { signInScreen(controller) is SignInCredentialsFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val signIn = controller.get()
        val root = signIn.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("screenshotDir", "target/screenshots"), "start.png")
        png.parentFile!!.mkdirs()
        png.outputStream().use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
        println("screenshot: ${png.absolutePath}")
    }

    @Test
    fun aUserWhoLeftSignInBeforeThePasscodeIsSentToSignInAgain() {
        val signIn = startSignIn()
        val passed = mutableListOf<Fragment>()
        idleUntil(30_000) {
            val screen = signInScreen(signIn)
            if (screen != null && screen !in passed) when (screen) {
                is SignInCredentialsFragment -> if (!workRunning()) passed += screen.also { submitCredentials(it.requireView(), "alice", "alice-pass-1") }
                is SignInUserAgreementFragment -> {
                    screen.requireView().findViewById<View>(R.id.accept_checkbox).takeIf { it.isShown }?.performClick()
                    screen.requireView().findViewById<View>(R.id.accept_view).performClick()
                    passed += screen
                }
            }
            screen is SignInCreatePasscodeFragment
        }
        signIn.pause().stop() // the user leaves the app at the passcode
        val users = (RuntimeEnvironment.getApplication() as GripApplication).userManager()

        val next = startFromLauncher(RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage(signIn.get().packageName)!!)
        assertEquals(SignInActivity::class.java.name, next.component?.className)
        assertEquals(null, users.activeUser.orNull()?.username?.orNull())
    }
}
