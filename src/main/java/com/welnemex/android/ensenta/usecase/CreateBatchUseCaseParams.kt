/*
 * Inputs for creating a batch: a note and an account index.
 */
package com.welnemex.android.ensenta.usecase

data class CreateBatchUseCaseParams(
    val note: String,
    val accountIndex: Int
)
