package com.welnemex.android.common.ui

import androidx.annotation.AttrRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

fun String.asStringProvider(): StringProvider = StringProvider.stringProviderForString(this)

/**
 * The spread passes each argument separately; without it, the whole array would arrive as one
 * format argument.
 */
fun @receiver:StringRes Int.asStringProvider(vararg args: Any): StringProvider =
    StringProvider.stringProviderForResource(this, *args)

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
