/*
 * Reads a prefix, a suffix, an include-text flag and a capitalization mode from XML attributes
 * when the view is built; setters can later change the first three. The capitalization mode is
 * applied only during construction, by installing one of three private TransformationMethod
 * classes that rewrite the displayed text using the context's locale. When accessibility services
 * build the node, it reports the prefix, the current text and the suffix joined by single spaces,
 * or an empty string when node text is excluded. Both the events and the node info carry this
 * class's name.
 */
package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.getLocale
import java.util.Locale

open class AccessibleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private enum class Capitalize {
        UNMODIFIED, SENTENCES, WORDS, LOWERCASE;

        companion object {
            /**
             * Maps the integer capitalize attribute: 1, 2 and 3 become SENTENCES, WORDS and
             * LOWERCASE, and any other value, including the default 0, becomes UNMODIFIED.
             */
            fun fromInt(id: Int): Capitalize {
                return when (id) {
                    1 -> SENTENCES
                    2 -> WORDS
                    3 -> LOWERCASE
                    else -> UNMODIFIED
                }
            }
        }
    }

    private var prefix: String? = null
    private var suffix: String? = null
    /**
     * Set to true by XML when the attribute is absent; when false, the accessibility node text is
     * empty.
     */
    private var includeNodeText = false
    private var capitalize: Capitalize = Capitalize.UNMODIFIED

    init {
        initialize(context, attrs, defStyleAttr)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AccessibleTextView, defStyleAttr, 0)

        prefix = a.getString(R.styleable.AccessibleTextView_accessibleTextViewPrefixContentDescription)
        suffix = a.getString(R.styleable.AccessibleTextView_accessibleTextViewSuffixContentDescription)
        includeNodeText = a.getBoolean(R.styleable.AccessibleTextView_accessibleTextViewIncludeNodeText, true)
        capitalize = Capitalize.fromInt(a.getInt(R.styleable.AccessibleTextView_capitalize, 0))
        a.recycle()

        // Called only here, so the transformation is chosen once from the XML attribute and never
        // changes later.
        updateCapitalize()

        // A missing attribute gives null, which a Kotlin string template would print as the word
        // "null", so both values are normalised to empty strings.
        if (prefix == null) {
            prefix = ""
        }
        if (suffix == null) {
            suffix = ""
        }
    }

    fun setPrefix(prefix: String?) {
        this.prefix = prefix ?: ""
    }

    fun setSuffix(suffix: String?) {
        this.suffix = suffix ?: ""
    }

    /**
     * Resources.getString throws if the id does not resolve.
     */
    fun setPrefix(@StringRes prefixRes: Int) {
        prefix = resources.getString(prefixRes)
    }

    fun setSuffix(@StringRes suffixRes: Int) {
        suffix = resources.getString(suffixRes)
    }

    fun setIncludeNodeText(includeNodeText: Boolean) {
        this.includeNodeText = includeNodeText
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.className = AccessibleTextView::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = AccessibleTextView::class.java.name
        // Replaces whatever text the superclass put on the node.
        info.text = getTextForAccessibility()
    }

    private fun updateCapitalize() {
        when (capitalize) {
            Capitalize.SENTENCES -> transformationMethod = CapitalizeSentenceTransformation(context)
            Capitalize.WORDS -> transformationMethod = CapitalizeWordsTransformation(context)
            Capitalize.LOWERCASE -> transformationMethod = LowercaseTransformation(context)
            else -> { }
        }
    }

    private fun getTextForAccessibility(): CharSequence {
        // Reads text, which is the view's stored text, not the transformed display text. For
        // prefix "Total", text "5" and suffix "", the result is "Total 5 " with a trailing space;
        // with both empty it is " 5 ".
        return if (includeNodeText) "$prefix $text $suffix" else ""
    }

    private class CapitalizeWordsTransformation(context: Context) : TransformationMethod {
        private val locale: Locale = context.getLocale()

        @ExperimentalStdlibApi
        override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
            // Splits only on single spaces and uppercases the first character of each piece, so
            // "good morning all" becomes "Good Morning All". Two spaces in a row produce an empty
            // piece, which stays empty.
            return source?.toString()?.split(" ")?.joinToString(" ") { it.capitalize(locale) }
        }

        override fun onFocusChanged(view: View, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
    }

    private class CapitalizeSentenceTransformation(context: Context) : TransformationMethod {
        private val locale: Locale = context.getLocale()

        @ExperimentalStdlibApi
        override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
            // Only the first character of the whole text and the first character after each ". "
            // are uppercased, so "hi. there.ok" becomes "Hi. There.ok".
            return source?.toString()?.split(". ")?.joinToString(". ") { it.capitalize(locale) }
        }

        override fun onFocusChanged(view: View, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
    }

    private class LowercaseTransformation(context: Context) : TransformationMethod {
        private val locale: Locale = context.getLocale()

        override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
            // Lowercases the whole text with the locale captured when the transformation was
            // created.
            return source?.toString()?.lowercase(locale)
        }

        override fun onFocusChanged(view: View, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
    }
}
