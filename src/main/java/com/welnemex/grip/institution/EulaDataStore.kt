/*
 * Publishes the institution's current EULA as a stream: one read on subscription, then a fresh
 * read each time the eulaUpdated reload signal fires.
 */
package com.welnemex.grip.institution

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger

import io.reactivex.Observable
import io.reactivex.ObservableSource

import javax.inject.Inject

class EulaDataStore @Inject constructor(
        private val eulaManager: EulaManager,
        private val schedulerProvider: SchedulerProvider) {

    /**
     * Only the trigger is subscribed on the UI scheduler, and its reads run on the IO scheduler;
     * the startWith read sits after both operators, so it runs on the subscribing thread.
     */
    fun eula(): Observable<Option<InstitutionEulaVo>> =
            ReloadTrigger.reloadOn().eulaUpdated().asObservable()
                    .subscribeOn(schedulerProvider.ui())
                    .observeOn(schedulerProvider.io())
                    .map { readEula() }
                    .startWith(ObservableSource<Option<InstitutionEulaVo>> {
                        it.onNext(readEula())
                        it.onComplete()
                    })

    private fun readEula(): Option<InstitutionEulaVo> = eulaManager.currentEula().let {
        // A EULA with empty text is reported as None.
        if (it.text.isNotEmpty()) Some(it) else None
    }
}
