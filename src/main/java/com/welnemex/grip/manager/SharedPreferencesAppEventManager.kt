package com.welnemex.grip.manager

import android.content.Context
import android.content.SharedPreferences
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import io.reactivex.Observable
import org.joda.time.DateTime

/**
 * Keeps the app-review counters of the device in shared preferences: how often each successful
 * action happened, when the user last put off the review request, and whether the user asked not
 * to be asked again.
 */
class SharedPreferencesAppEventManager(context: Context) : AppEventManager {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Synchronized
    override fun incrementEventCount(event: AppEvent) {
        preferences.edit().putInt(event.key, preferences.getInt(event.key, 0) + 1).apply()
    }

    override fun clearAllEvents() {
        preferences.edit().apply { AppEvent.values().forEach { remove(it.key) } }.apply()
    }

    /**
     * The start of the epoch until a request was put off, so the first request is not delayed.
     */
    override fun getTimeOfRateRequest(): DateTime = DateTime(preferences.getLong(KEY_TIME_OF_RATE_REQUEST, 0L))

    override fun setTimeOfRateRequest(time: DateTime) {
        preferences.edit().putLong(KEY_TIME_OF_RATE_REQUEST, time.millis).apply()
    }

    override fun isIgnoringFutureEvents(): Boolean = preferences.getBoolean(KEY_IGNORING_FUTURE_EVENTS, false)

    override fun setIgnoringFutureEvents(isIgnored: Boolean) {
        preferences.edit().putBoolean(KEY_IGNORING_FUTURE_EVENTS, isIgnored).apply()
    }

    override fun observeEventCounts(): Observable<Map<AppEvent, Int>> =
        Observable.create { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (AppEvent.values().any { it.key == key }) {
                    emitter.onNext(eventCounts())
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
            emitter.onNext(eventCounts())
        }

    private fun eventCounts(): Map<AppEvent, Int> =
        AppEvent.values().associateWith { preferences.getInt(it.key, 0) }

    private val AppEvent.key: String
        get() = "count_$name"

    companion object {
        private const val PREFERENCES_NAME = "app_events"
        private const val KEY_TIME_OF_RATE_REQUEST = "timeOfRateRequest"
        private const val KEY_IGNORING_FUTURE_EVENTS = "ignoringFutureEvents"
    }
}
