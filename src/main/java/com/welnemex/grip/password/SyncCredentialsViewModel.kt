/*
 * Keeps the credentials dialog state in a non-null LiveData and applies each change by replacing
 * it with a modified copy through performUpdate. onPasswordChanged and onSubmit are fed by the
 * dialog's callbacks. onSubmit runs the password sync on the io scheduler and handles the result
 * on the ui scheduler. On success it shows the success state for 800 ms, then hides the dialog and
 * clears the password. On error it shows the error banner. Every subscription is held in one
 * CompositeDisposable, which is disposed when the view model is cleared.
 */
package com.welnemex.grip.password

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.password.usecase.SynchronizePasswordResult
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault

/**
 * Handles the smart bits of calling into the SDK and then translating the results into notable [SyncCredentialsViewState].
 */
class SyncCredentialsViewModel(
    application: GripApplication,
    userManager: UserManager,
    private val passwordService: Lazy<PasswordService>,
    internal val syncUtil: SyncUtil,
    private val schedulers: SchedulerProvider
) : AndroidViewModel(application) {

  /**
   * The username is empty when there is no active user or that user has no username.
   */
  val viewState: NonNullMutableLiveData<SyncCredentialsViewState> =
      NonNullMutableLiveData(SyncCredentialsViewState(
          username = when (val option = userManager.activeUser.flatMap { it.username }) {
            is Some -> option.value
            is None -> ""
          },
          showDialog = false,
          showProgress = false,
          showSuccess = false,
          showError = false,
          password = null
      ))

  private val disposables = CompositeDisposable()

  fun credentialsNeedSyncing() {
    // Showing is one-way here, so repeated calls while the dialog is up emit nothing new.
    if (!viewState.value.showDialog) {
      performUpdate { copy(showDialog = true) }
    }
  }

  /**
   * Each edit replaces the stored password, which in turn recomputes submitEnabled in the new
   * state.
   */
  fun onPasswordChanged(password: String) = performUpdate { copy(password = password) }

  fun onSubmit() {
    // With a null password, submitting does nothing.
    viewState.value.password?.let { password ->
      performUpdate { copy(showProgress = true, showError = false) }
      passwordService.get().synchronizePassword(password)
          .subscribeOn(schedulers.io())
          .observeOn(schedulers.ui())
          .subscribeByDefault { result ->
            when (result) {
              is SynchronizePasswordResult.Success -> {
                performUpdate { copy(showProgress = false, showSuccess = true) }
                // Leave the success state visible briefly before dismissing
                Completable.timer(800, TimeUnit.MILLISECONDS, schedulers.ui())
                    .subscribeByDefault {
                      // Clearing the password also turns submitEnabled off for the next time the
                      // dialog is shown.
                      performUpdate { copy(showDialog = false, showSuccess = false, password = null) }
                    }
                    .addTo(disposables)
              }
              is SynchronizePasswordResult.Error ->
                performUpdate { copy(showProgress = false, showError = true) }
            }
          }
          .addTo(disposables)
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Cancels a pending sync or dismiss timer, so neither updates state after the view model is
    // gone.
    disposables.dispose()
  }

  /**
   * The lambda receives the current state as its receiver and returns the replacement, e.g. {
   * copy(showError = true) }.
   */
  internal fun performUpdate(update: SyncCredentialsViewState.() -> SyncCredentialsViewState) {
    viewState.value = update(viewState.value)
  }

  class Factory(
      private val application: GripApplication,
      private val userManager: UserManager,
      private val passwordService: Lazy<PasswordService>,
      private val syncUtil: SyncUtil,
      private val schedulers: SchedulerProvider
  ) {
    /**
     * The provider is scoped to the activity, so the lambda builds the view model only once per
     * activity, and later calls return that same instance.
     */
    fun create(activity: FragmentActivity): SyncCredentialsViewModel =
        ViewModelProvider(activity, viewModelFactory { SyncCredentialsViewModel(application, userManager, passwordService, syncUtil, schedulers) })
            .get(SyncCredentialsViewModel::class.java)
  }
}
