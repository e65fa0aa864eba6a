package com.welnemex.android.fido.model.error

/**
 * Failure status words from the key's card response, wrapped by U2FError.MessageError; each object
 * names one two-byte code.
 */
sealed class U2FMessageError {
    /** Card response status 6985 */
    object ConditionsNotSatisfied: U2FMessageError()

    /** Card response status 6A80 */
    object WrongData: U2FMessageError()

    /** Card response status 6700 */
    object WrongLength: U2FMessageError()

    /** Card response status 6E00 */
    object ClaNotSupported: U2FMessageError()

    /** Card response status 6D00 */
    object InsNotSupported: U2FMessageError()

    /** Invalid card response status code */
    object InvalidStatusCode: U2FMessageError()
}
