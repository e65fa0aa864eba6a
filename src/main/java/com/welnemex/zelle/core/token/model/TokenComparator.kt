package com.welnemex.zelle.core.token.model

internal class TokenComparator : Comparator<Token> {

    /**
     * Phones sort before emails, and emails before every other type; PHONE against EMAIL gives 2 -
     * 3 = -1, so the phone comes first.
     */
    override fun compare(tokenOne: Token, tokenTwo: Token): Int {
        val orderOne = tokenOne.type.typePriority()
        val orderTwo = tokenTwo.type.typePriority()
        // Order on value if same type, otherwise order on type
        return if (orderOne == orderTwo) {
            // Values of the same type compare case-insensitively, so "Bob@x" and "bob@x" give 0.
            compareTokenValues(tokenOne.value, tokenTwo.value)
        } else {
            // Higher priority to bigger numbers
            orderTwo - orderOne
        }
    }

    private fun compareTokenValues(firstValue: String, secondValue: String): Int =
        firstValue.lowercase().compareTo(secondValue.lowercase())

    private fun TokenType.typePriority(): Int =
        when (this) {
            // Higher priority to bigger numbers
            TokenType.PHONE -> 3
            TokenType.EMAIL -> 2
            else -> 1
        }
}
