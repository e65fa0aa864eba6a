package com.welnemex.android.settings.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

private const val PHONE_NUMBERS_EDITED = "settings.phoneNumbersEdited"

/**
 * Runs [listener] whenever the phone editing screen, shown beside this fragment, saved the
 * numbers.
 */
fun Fragment.setOnPhoneNumbersEditedListener(listener: () -> Unit) =
    setFragmentResultListener(PHONE_NUMBERS_EDITED) { _, _ -> listener() }

/** Tells the screens listening with [setOnPhoneNumbersEditedListener] that the numbers changed. */
fun Fragment.setPhoneNumbersEdited() = setFragmentResult(PHONE_NUMBERS_EDITED, android.os.Bundle.EMPTY)
