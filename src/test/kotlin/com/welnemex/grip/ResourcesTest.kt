package com.welnemex.grip

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnemex.android.ach.databinding.FragmentAchListBinding
import com.welnemex.android.settings.databinding.FragmentSettingsTwoFactorMethodsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun generatedAndHandWrittenRClassesReadTheBuiltResources() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("Grip", res.getString(R.string.app_name))
        // the hand-written R keeps its ids, and they name the app's drawables
        val icon = com.welnemex.android.common.assets.R.drawable.graphic_calendar
        assertEquals(2131230878, icon)
        assertEquals("graphic_calendar", res.getResourceEntryName(icon))
        assertNotNull(res.getDrawable(icon, null))
    }

    @Test
    fun layoutsHoldTheViewsTheirBindingsBind() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Default)
        val inflater = LayoutInflater.from(context)
        // bind() throws naming the first view the layout lacks, or on a view of another class
        val ach = FragmentAchListBinding.inflate(inflater)
        assertTrue(ach.root is ConstraintLayout)
        assertEquals("Try again", ach.errorRetryButton.text.toString())
        val methods = FragmentSettingsTwoFactorMethodsBinding.inflate(inflater)
        assertTrue(methods.root is ScrollView)
        assertNotNull(methods.listVerifiedMethods.layoutManager)
    }

    @Test
    fun noStringReadsAsItsOwnName() {
        val res = RuntimeEnvironment.getApplication().resources
        val kinds = setOf("message", "messages", "title", "button", "label", "hint", "description", "subtext", "header",
            "text", "disclaimer", "info", "warning", "placeholder", "reason")
        // words of names that no text says ("Tally paid" for tally_paid), and "with" of names that end in _with_args
        val nameOnly = setOf("tally", "single", "arg", "args")
        val dropped = nameOnly + "with"
        // "Incorrect passcode message %1$s" for incorrect_passcode_message, "Activate card message single %1$s" for
        // activate_card_message_single_arg: the name spelled out, with its arguments after it
        fun readsAsName(name: String, text: String): Boolean {
            val words = name.split('_').filter { it !in dropped }
            val spelled = text.replace(Regex("""(\s*%\d+\$[sdf])+$"""), "").trim()
            val said = spelled.lowercase().split(' ')
            return said.filter { it !in dropped } == words &&
                (said.any { it in nameOnly } || words.size >= 3 && (spelled != text.trim() || words.last() in kinds))
        }
        val texts = R.string::class.java.fields.map { it.name to res.getString(it.getInt(null)) } +
            R.plurals::class.java.fields.flatMap { f -> listOf(1, 2).map { f.name to res.getQuantityString(f.getInt(null), it) } }
        assertEquals(emptyList<String>(), texts.filter { (name, text) -> readsAsName(name, text) }.map { it.first })
        // contractions spelled as the names spell them, without their apostrophes ("Youre all set" for youre_all_set)
        val unmarked = Regex("""\b(thats|youre|wont|dont|cant|isnt|doesnt|didnt|couldnt|theyre|were sorry|we re)\b""", RegexOption.IGNORE_CASE)
        assertEquals(emptyList<String>(), texts.filter { unmarked.containsMatchIn(it.second) }.map { it.first })
    }
}
