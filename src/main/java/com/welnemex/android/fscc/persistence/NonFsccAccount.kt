/*
 * Marker stored as Left when an account is not an FSCC account.
 */
package com.welnemex.android.fscc.persistence

object NonFsccAccount
