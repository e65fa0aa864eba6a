/*
 * LocalDate.now() runs inside the lambda, so today is read when the view model is built; null
 * dates start both days at today.
 */
package com.welnemex.grip.travelnotice.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import java.time.LocalDate
import java.util.Date

class TravelNoticesDateSelectionViewModelFactory {
    fun create(dates: Pair<Date, Date>?): ViewModelProvider.Factory = viewModelFactory {
        TravelNoticesDateSelectionViewModel(dates, LocalDate.now())
    }
}
