package com.welnemex.android.account.common

/**
 * Public entry point for masking an account number. See truncateWithSinglePadding for the rules.
 */
fun maskAccountNumber(
    number: String
) = number.truncateWithSinglePadding()

/**
 * For example, "Checking" and "1234567890" give "Checking (x7890)".
 */
fun accountNameWithMaskedNumbers(
    name: String,
    numbers: String
) = "$name (${maskAccountNumber(numbers)})"

fun cardNameWithCreditCardMasking(
    name: String,
    numbers: String
) = "$name ${truncateWithCreditCardMasking(numbers)}"

/**
 * Three fixed groups of four bullets come first. Then the last four characters are kept, leading x
 * or X masks are stripped, and bullets pad the rest to four. For example, "12" gives "•••• ••••
 * •••• ••12".
 */
fun truncateWithCreditCardMasking(cardNumber: String) =
    with(cardNumber) {
        "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 ${
            removeExtraNumbers()
                .removeLeadingMasks()
                .leftPad(4, "\u2022")
        }"
    }

/**
 * For example, "1234567890" gives "Card number ending in 7 8 9 0 ".
 */
fun truncateForCardNumberContentDescription(cardNumber: String) =
    cardNumber
        .removeExtraNumbers()
        .removeLeadingMasks()
        .addSpacesBetweenCharacters()
        .run { "Card number ending in $this" }

/**
 * One more than the four characters removeExtraNumbers keeps. For input without whitespace,
 * padding therefore always adds at least one x.
 */
private const val MASK_LENGTH = 5
private const val VISIBLE_ACCOUNT_NUMBERS = 4

/**
 * Truncate the account number to show a fixed number of characters
 * if needed, with the end (right-most) number of the provided value
 * always shown.
 *
 * Example:
 * 1234567890
 * Masking{5}
 * x7890
 *
 * 12345
 * Masking{5}
 * x2345
 *
 * 123
 * Masking{5}
 * xx123
 *
 * @returns The masked provided value
 */
private fun String.truncateWithSinglePadding() = with(this) {
    // Truncation runs before mask stripping. For example, "xxx123" becomes "x123", then "123",
    // then "xx123".
    this.removeExtraNumbers()
        .removeLeadingMasks()
        .leftPad(desiredSize = MASK_LENGTH, replacement = "x")
}

/**
 * Extend a string to a minimum length, adding replacement characters
 * to the left of the string if needed to meet the requested length.
 *
 * Example:
 * 1234567890
 * leftPad{4, x}
 * 1234567890
 *
 * 1234
 * leftPad{5, x}
 * x1234
 *
 * 123
 * leftPad{5, x}
 * xx123
 *
 * 100Dol
 * leftPad{4, #}
 * 100Dol
 *
 * ad2k$9@
 * leftPad{12, >}
 * >>>>>ad2k$9@
 *
 * @param desiredSize The minimum length of the returned string
 * @param replacement The characters to be added to the start in the case that they are required
 * @returns The original string with any additional characters needed
 */
private fun String.leftPad(desiredSize: Int, replacement: String) =
    (desiredSize - length)
        .takeIf { it > 0 }
        ?.let { replacement.repeat(it) }
        .orEmpty() + this

/**
 * Removes any leading mask characters.
 *
 * Example:
 * 1234567890
 * removeLeadingMasks
 * 1234567890
 *
 *      xxx123
 * removeLeadingMasks
 *      123
 *
 *      xxxxxxxxx123
 * removeLeadingMasks
 *      123
 */
private fun String.removeLeadingMasks(): String =
    replaceFirst(Regex("^[Xx]*"), "")

/**
 * Removes extra numbers not to be displayed
 *
 * Example:
 * 1234567890
 * removeExtraNumbers
 * 7890
 *
 *      xxx123
 * removeExtraNumbers
 *      x123
 *
 *      xxxxxxxxx123
 * removeExtraNumbers
 *      x123
 */
private fun String.removeExtraNumbers(): String =
    replace(Regex("(\\S)(?=\\S{4})"), "")

/**
 * Every character, including the last, gets a trailing space. For example, "7890" becomes "7 8 9 0
 * ".
 */
private fun String.addSpacesBetweenCharacters(): String =
    replace(Regex("."), "$0 ")
