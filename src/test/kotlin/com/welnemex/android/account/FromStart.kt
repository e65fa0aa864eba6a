package com.welnemex.android.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import bankserver.BankServer
import com.welnemex.grip.StandInBank
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.clickText
import com.welnemex.grip.idleUntil
import com.welnemex.grip.shownTexts
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in bank (StandInBank) with these abilities of its institution changed from the seed, and [links] added to its links. */
fun startStandInWith(vararg abilities: Pair<String, Boolean>, links: List<JsonObject> = emptyList()) {
    val seed = Json.parseToJsonElement(BankServer.defaultSeed()).jsonObject
    val institution = seed.getValue("institution").jsonObject
    val changed = JsonObject(institution.getValue("abilities").jsonObject + abilities.map { (k, v) -> k to JsonPrimitive(v) })
    val allLinks = JsonArray(institution.getValue("links").jsonArray + links)
    val file = File.createTempFile("seed", ".json").apply { deleteOnExit() }
    file.writeText(JsonObject(seed + ("institution" to JsonObject(institution + ("abilities" to changed) + ("links" to allLinks)))).toString())
    System.setProperty("bankserver.seed", file.path)
    StandInBank.start()
    System.clearProperty("bankserver.seed")
}

/** The windows of [main]: its own and those of the dialogs its screens show. */
fun windows(main: MainActivity): List<View> = listOf(main.window.decorView) + dialogs(main.supportFragmentManager)

private fun dialogs(manager: FragmentManager): List<View> = manager.fragments.flatMap { fragment ->
    listOfNotNull((fragment as? DialogFragment)?.dialog?.window?.decorView) + dialogs(fragment.childFragmentManager)
}

/** The texts that [main]'s windows show. */
fun shown(main: MainActivity): List<String> = windows(main).flatMap(::shownTexts)

/** Waits until [main] shows each of [texts], and fails with what it shows when one doesn't come. */
fun waitForTexts(main: MainActivity, vararg texts: String) {
    idleUntil { shown(main).containsAll(texts.toList()) }
    assertTrue("${texts.toList()} not in ${shown(main)}", shown(main).containsAll(texts.toList()))
}

/** Taps what shows [text] in [main]'s windows. */
fun tap(main: MainActivity, text: String) {
    idleUntil { text in shown(main) }
    clickText(windows(main).lastOrNull { text in shownTexts(it) } ?: main.window.decorView, text)
}

/** Types [value] into the field of [main]'s window labelled or hinted [label] (a view or a Compose field), as a person does. */
fun typeInto(main: MainActivity, label: String, value: String) {
    var field: (() -> Unit)? = null
    idleUntil { windows(main).flatMap { fields(it, value) }.firstOrNull { it.first == label }?.second.also { field = it } != null }
    checkNotNull(field) { "no field \"$label\" in ${shown(main)}" }.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun fields(view: View, value: String): List<Pair<String, () -> Unit>> = when {
    !view.isShown -> emptyList()
    view is RootForTest -> composeFields(view.semanticsOwner.unmergedRootSemanticsNode, value)
    view is EditText -> listOf(label(view) to { view.setText(value) })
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

/** The balance that the stand-in bank that StandInBank started holds for [userId]'s account [accountId]. */
fun standInBalance(userId: String, accountId: String): java.math.BigDecimal {
    val server = StandInBank::class.java.getDeclaredField("server").apply { isAccessible = true }.get(StandInBank) as BankServer
    return java.math.BigDecimal(server.bank.account(userId, accountId).getValue("balance").toString().trim('"'))
}
