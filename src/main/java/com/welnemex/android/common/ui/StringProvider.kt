package com.welnemex.android.common.ui

import android.content.Context
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

fun String.asStringProvider(): StringProvider = StringProvider.stringProviderForString(this)

/**
 * The spread passes each argument separately; without it, the whole array would arrive as one
 * format argument.
 */
fun @receiver:StringRes Int.asStringProvider(vararg args: Any): StringProvider =
    StringProvider.stringProviderForResource(this, *args)

/**
 * The plain-call forms that callers without a receiver use.
 */
@JvmName("stringProviderOf")
fun asStringProvider(string: String): StringProvider = string.asStringProvider()

@JvmName("stringProviderOfResource")
fun asStringProvider(@StringRes resId: Int, vararg args: Any): StringProvider =
    resId.asStringProvider(*args)

fun @receiver:PluralsRes Int.asQuantityStringProvider(
    quantity: Int,
    vararg args: Any
): StringProvider = StringProvider.stringProviderForQuantityResource(this, quantity, *args)

/**
 * The receiver is a theme attribute, not a string resource.
 */
fun @receiver:AttrRes Int.asAttrStringProvider(): StringProvider =
    StringProvider.stringProviderForAttrResource(this)

fun StringProvider.toUpperCase(): StringProvider =
    transform(StringProviderTransformation.UPPERCASE)

fun StringProvider.toLowerCase(): StringProvider =
    transform(StringProviderTransformation.LOWERCASE)

fun StringProvider.capitalize(): StringProvider =
    transform(StringProviderTransformation.CAPITALIZE)

fun StringProvider.decapitalize(): StringProvider =
    transform(StringProviderTransformation.DECAPITALIZE)

/**
 * This reads the context from the current composition, so it can only be called from composable
 * code.
 */
@Composable
fun StringProvider.provideString(): String {
    return provideString(LocalContext.current)
}

/**
 * A string that should be displayed to the user. At it's simplest, this could be a plain string, but
 * often there are additional requirements: The string to be displayed might need to be retrieved from
 * an android String resource. A given string resource might need to be formatted, with the formatted
 * string varying based on the locale configuration, backed by string resources in many languages.
 * A string resource might also vary based on the quantity of items or objects being represented: e.g.
 * "0 apples" vs "2 apples". This class models all of these requirements. In general, the way we represent
 * all of this is via a [StringProvider]. This is essentially a lazy string from the perspective of the
 * UI layer: a thing that will produce a string value, given a locally available Android [Context].
 *
 * This pattern allows ViewModel's and UI layers which back those ViewModel's to use this class,
 * or any custom string types besides an android String. It relieves ViewModels of the need for a
 * [Context] while still allowing them to define strings appropriately for the purpose of some piece
 * of UI: is it truly a raw string, a string resource which might need to accept arguments, and in
 * turn those arguments might need to be represented with some interal awareness of the data type, etc.
 * This removes the need for ViewModels to ever need to supply a [String]: A view needs to do this that
 * has at least some [Context].
 */
sealed class StringProvider : Parcelable {
    /**
     * Resolved on each call against the given context, so the result follows that context's
     * current configuration.
     */
    abstract fun provideString(context: Context): String

    protected abstract val transformation: StringProviderTransformation?

    /**
     * Operator for easier, more concise composition of string providers.
     */
    operator fun plus(provider: StringProvider): StringProvider {
        // Chained use is left-nested: a + b + c builds Multi(Multi(a, b), c), with no
        // transformation of its own.
        return MultiStringProvider(this, provider)
    }

    /**
     * Operator for easier, more concise composition of string providers.
     * The raw string is wrapped in a literal string provider before combining.
     */
    operator fun plus(rawString: String): StringProvider {
        return this + rawString.asStringProvider()
    }

    /**
     * A null transformation returns the text unchanged. Only UPPERCASE and LOWERCASE use the
     * locale that callers resolve from the context.
     */
    protected fun String.applyTransform(locale: Locale): String = when (transformation) {
        StringProviderTransformation.UPPERCASE -> uppercase(locale)
        StringProviderTransformation.LOWERCASE -> lowercase(locale)
        StringProviderTransformation.CAPITALIZE -> capitalize()
        StringProviderTransformation.DECAPITALIZE -> decapitalize()
        null -> this
    }

    companion object {
        /**
         * Helper for java callers
         */
        @JvmStatic
        fun stringProviderForString(literal: String): StringProvider =
            LiteralStringProvider(literal)

        /**
         * Helper for java callers
         */
        @JvmStatic
        fun stringProviderForResource(resId: Int, vararg args: Any): StringProvider =
            ResourceStringProvider(resId, args.toList())

        @JvmName("stringProviderForResourceId")
        fun Int.stringProviderForResource(vararg args: Any): StringProvider =
            ResourceStringProvider(this, args.toList())

        /**
         * Helper for java callers
         */
        @JvmStatic
        fun stringProviderForQuantityResource(
            resId: Int,
            quantity: Int,
            vararg args: Any,
        ): StringProvider =
            QuantityResourceStringProvider(resId, quantity, args.toList())

        /**
         * Helper for java callers
         */
        @JvmStatic
        fun stringProviderForAttrResource(resId: Int): StringProvider =
            AttrResourceStringProvider(resId)

        /**
         * In some cases, we may end up with other nested StringProvider instances. For these
         * cases, we need to call that StringProvider's [StringProvider.provideString]
         * function. In other cases, the argument may be a primitive (int, long, Float, etc.)
         * or other basic type like [String] where we just want to represent the argument using
         * it's basic [Object#toString] behavior.
         */
        private fun provideStringIfStringProvider(context: Context): (Any) -> Any = { arg ->
            when (arg) {
                is StringProvider -> arg.provideString(context)
                else -> arg
            }
        }

    }

    @Parcelize
    data class LiteralStringProvider(
        val constant: String,
        override val transformation: StringProviderTransformation? = null
    ) : StringProvider(), Parcelable {
        override fun provideString(context: Context) = constant.applyTransform(context.getLocale())
    }

    /**
     * Args are written to the parcel as raw values, so each must be a type a Parcel can write;
     * anything else fails at runtime when the provider is parcelled.
     */
    @Parcelize
    data class ResourceStringProvider(
        @StringRes val resId: Int,
        val args: List<@RawValue Any>,
        override val transformation: StringProviderTransformation? = null
    ) : StringProvider(), Parcelable {
        override fun provideString(context: Context): String {
            // Without args the resource text is returned as written, not run through the
            // formatter, so placeholders and "%%" stay literal.
            val rawValue = if (args.isEmpty()) {
                context.getString(resId)
            } else {
                // Nested providers are resolved with the same context, so they share its locale
                // and configuration. Any other argument is passed to the formatter as it is.
                val mappedArgs = args.map(provideStringIfStringProvider(context)).toTypedArray()
                context.getString(resId, *mappedArgs)
            }
            return rawValue.applyTransform(context.getLocale())
        }
    }

    @Parcelize
    data class QuantityResourceStringProvider(
        @PluralsRes val resId: Int,
        val quantity: Int,
        val args: List<@RawValue Any>,
        override val transformation: StringProviderTransformation? = null
    ) : StringProvider(), Parcelable {
        /**
         * The quantity only selects the plural form; it is not passed as a format argument. A form
         * like "%d apples" with quantity 2 also needs 2 in args. With no args the chosen text is
         * returned unformatted.
         */
        override fun provideString(context: Context): String =
            (args.takeUnless { it.isEmpty() }?.let {
                val mappedArgs = args.map(provideStringIfStringProvider(context)).toTypedArray()
                context.resources.getQuantityString(resId, quantity, *mappedArgs)
            } ?: context.resources.getQuantityString(resId, quantity)).applyTransform(context.getLocale())
    }

    @Parcelize
    data class MultiStringProvider(
        val provider1: StringProvider,
        val provider2: StringProvider,
        override val transformation: StringProviderTransformation? = null,
    ) : StringProvider(), Parcelable {
        /**
         * Each part applies its own transformation first, then this one applies to the joined
         * text. For example, literals "a" and "b" joined with UPPERCASE give "AB".
         */
        override fun provideString(context: Context): String =
            (provider1.provideString(context) + provider2.provideString(context)).applyTransform(context.getLocale())
    }

    @Parcelize
    data class AttrResourceStringProvider(
        @AttrRes val resId: Int,
        override val transformation: StringProviderTransformation? = null,
    ) : StringProvider(), Parcelable {
        override fun provideString(context: Context): String =
            context.getStringFromAttr(resId).applyTransform(context.getLocale())
    }

    /**
     * Returns a new provider that replaces any existing transformation instead of stacking with
     * it; the receiver is left unchanged. For MultiStringProvider only the outer transformation is
     * replaced, and the two nested providers keep their own.
     */
    internal fun transform(t: StringProviderTransformation): StringProvider {
        return when (val provider = this) {
            is ResourceStringProvider -> ResourceStringProvider(resId = provider.resId, args = provider.args, transformation = t)
            is QuantityResourceStringProvider -> QuantityResourceStringProvider(resId = provider.resId, quantity = provider.quantity, args = provider.args, transformation = t)
            is AttrResourceStringProvider -> AttrResourceStringProvider(resId = provider.resId, transformation = t)
            is LiteralStringProvider -> LiteralStringProvider(constant = provider.constant, transformation = t)
            is MultiStringProvider -> MultiStringProvider(provider1 = provider.provider1, provider2 = provider.provider2, transformation = t)
        }
    }
}
