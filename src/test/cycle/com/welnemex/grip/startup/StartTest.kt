package com.welnemex.grip.startup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import bankserver.BankServer
import com.welnemex.grip.GripApplication
import com.welnemex.grip.activity.SignInActivity
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (jobs 1 and 2): the launcher activity that the manifest names, created with the
 * manifest's application against the stand-in server, sends a device with no signed-in user to
 * sign-in. The launcher's window is written as a PNG (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    companion object {
        private lateinit var server: BankServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BankServer.start()
            System.setProperty("grip.apiUrl", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("grip.apiUrl")
            server.stop()
        }
    }

    @Test
    fun launcherSendsNewInstallToSignIn() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is GripApplication)
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(StartupActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()
        // The routing reads the current user on the IO dispatcher, then starts the next screen.
        var next = shadowOf(application).nextStartedActivity
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            next = shadowOf(application).nextStartedActivity
        }
        assertEquals(SignInActivity::class.java.name, next?.component?.className)

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("screenshotDir", "target/screenshots"), "StartupActivity.png")
        png.parentFile!!.mkdirs()
        png.outputStream().use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
        println("screenshot: ${png.absolutePath}")
    }
}
