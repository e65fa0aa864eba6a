/*
 * Two failure outcomes, each a singleton, so a when over them can be exhaustive.
 */
package com.welnemex.android.transaction.model

sealed class TransactionImageCheckError {
    object TransactionNotFound : TransactionImageCheckError()
    object GenericError : TransactionImageCheckError()
}
