package com.welnemex.android.payment.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.welnemex.android.common.navigation.PARCELABLE_KEY
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.payment.navigation.PaymentDestinations.Payments
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bill pay's own sign-in, which the routing asks for where the institution's bill pay has credentials of its own and
 * the user hasn't given them here: once bill pay accepts them, the payments flow opens again at [startDestination].
 */
class BillPayLoginViewModel(
    private val startDestination: PaymentsStartDestination,
    private val billPaySignInUseCase: BillPaySignInUseCase,
    private val billPayLoginLocalDataSource: BillPayLoginLocalDataSource,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /** Whether bill pay is checking the credentials, and whether it refused the last ones. */
    data class State(val showingProgress: Boolean = false, val refused: Boolean = false)

    val state = MutableLiveData(State())
    val navigation = NavigationLiveEvent()

    fun onSubmit(username: String, password: String) {
        if (state.value?.showingProgress == true || username.isBlank() || password.isEmpty()) return
        state.value = State(showingProgress = true)
        viewModelScope.launch {
            val signedIn = withContext(dispatchers.io) { runCatching { billPaySignInUseCase.run(username, password) }.getOrNull() }
            if (signedIn == true) {
                billPayLoginLocalDataSource.hasLoggedIntoBillPay = true
                navigation.navigate(Payments.BillPayLogin.toPayments, Payments.Args(startDestination))
            } else {
                state.value = State(refused = signedIn == false)
            }
        }
    }

    /** Builds the view model for the fragment that asks; the start destination comes from its arguments. */
    class Factory(
        private val billPaySignInUseCase: BillPaySignInUseCase,
        private val billPayLoginLocalDataSource: BillPayLoginLocalDataSource,
        private val dispatchers: DispatcherProvider,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val args = extras.createSavedStateHandle().get<Payments.Args>(PARCELABLE_KEY)!!
            return BillPayLoginViewModel(args.startDestination, billPaySignInUseCase, billPayLoginLocalDataSource, dispatchers) as T
        }
    }
}
