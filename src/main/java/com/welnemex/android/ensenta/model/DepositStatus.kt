/*
 * Lists the states that a check or a submitted batch can report.
 */
package com.welnemex.android.ensenta.model

enum class DepositStatus {
    Submitted,
    Rejected,
    Split,
    Approved
}
