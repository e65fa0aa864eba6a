package com.welnemex.android.settings

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import com.welnemex.grip.signInFromStart
import com.welnemex.grip.typeInto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowChoreographer

/** Frames come only as the clock advances, so that an endless animation can't keep an idle looper busy for ever. */
fun freshStart() {
    ShadowChoreographer.setPaused(true)
}

/** Signs [username] in from the start and opens the drawer's settings. */
fun openSettings(username: String = "alice", password: String = "alice-pass-1"): MainActivity =
    signInFromStart(username, password).get().also { clickDrawerItem(it, it.getString(R.string.settings)) }

/** The main screen's page: what its navigation shows, beside the drawer. */
fun page(main: MainActivity): View = main.findViewById(com.welnemex.grip.R.id.fragment_frame)

/** Waits until the page shows a text that holds [part], scrolling its lists as a person does, and returns that text. */
fun awaitText(main: MainActivity, part: String, timeoutMs: Long = 10_000): String {
    idleUntil(timeoutMs) { shownTexts(page(main)).any { part in it }.also { if (!it) scroll(page(main)) } }
    return shownTexts(page(main)).firstOrNull { part in it } ?: error("the page shows no \"$part\" in ${shownTexts(page(main))}")
}

/** Scrolls each list under [view] down by half its height, or back to its top from its end. */
private fun scroll(view: View) {
    when {
        !view.isShown -> Unit
        view is RecyclerView -> view.scrollBy(0, if (view.canScrollVertically(1)) view.height / 2 else -view.computeVerticalScrollRange())
        view is ViewGroup -> (0 until view.childCount).forEach { scroll(view.getChildAt(it)) }
    }
}

/** Taps what shows the page's text that holds [part] (the text itself first), once the page shows it. */
fun tap(main: MainActivity, part: String) {
    awaitText(main, part)
    clickText(page(main), shownTexts(page(main)).firstOrNull { it == part } ?: awaitText(main, part))
    idleUntil(300) { false }
}

/** Passes the password check that a change of the user's data asks for first: types [password] and submits it. */
fun authorize(main: MainActivity, password: String) {
    awaitText(main, main.getString(R.string.submit))
    typeInto(main.getString(R.string.password), password)
    tap(main, main.getString(R.string.submit))
}

/** The window of the sheet or dialog that the page shows over itself, once it shows one. */
fun sheet(main: MainActivity): View {
    val host = main.supportFragmentManager.findFragmentById(com.welnemex.grip.R.id.fragment_frame)!!
    fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }
    fun shown() = host.all().filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }
    idleUntil { shown() != null }
    return checkNotNull(shown()) { "the page shows no sheet" }.requireDialog().window!!.decorView
}

/**
 * What the stand-in now holds: signs [username] in there as any client does and answers the JSON of [method]
 * [path] with [body] (`{u}` stands for the user's id), or the sign-in's answer when [path] is null; null when the
 * sign-in is refused.
 */
fun standIn(username: String, password: String, path: String? = null, method: String = "GET", body: String? = null): JsonObject? {
    val base = System.getProperty("grip.apiUrl")
    val client = OkHttpClient()
    val login = Request.Builder().url(base + "login")
        .post("""{"username":"$username","password":"$password"}""".toRequestBody("application/json".toMediaType()))
        .build()
    val (token, answer) = client.newCall(login).execute().use {
        if (!it.isSuccessful) return null
        it.header("Authorization")!! to it.body!!.string()
    }
    val signedIn = Json.parseToJsonElement(answer).jsonObject
    path ?: return signedIn
    val userId = signedIn["user"]!!.jsonObject["id"]!!.jsonPrimitive.content
    val request = Request.Builder().url(base + path.replace("{u}", userId)).header("Authorization", token)
        .method(method, body?.toRequestBody("application/json".toMediaType())).build()
    return client.newCall(request).execute().use { reply ->
        reply.body!!.string().ifBlank { "{}" }.let { Json.parseToJsonElement(it).jsonObject }
    }
}
