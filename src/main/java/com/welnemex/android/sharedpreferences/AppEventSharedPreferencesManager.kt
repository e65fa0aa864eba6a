/*
 * Keeps app-event counters, a rate-request timestamp and an ignore flag in SharedPreferences,
 * using entries created by SharedPreferenceManager. There is one integer entry per AppEvent, keyed
 * "appevents." plus that event's persistent name. The timestamp is stored as a string in
 * dateFormat's pattern and parsed back on read. observeEventCounts merges the per-event entry
 * streams into one live map.
 */
package com.welnemex.android.sharedpreferences

import android.content.SharedPreferences
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceManager
import com.welnemex.android.utils.Logs
import io.reactivex.Observable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class AppEventSharedPreferencesManager(
  preferences: SharedPreferences
) : SharedPreferenceManager(preferences), AppEventManager {

  private val ignoreEntry = createEntry("appevents.ignore", false)
  /**
   * The default is what getTimeOfRateRequest parses when no time has been stored.
   */
  private val timeEntry = createEntry("appevents.timeOfEvent", "2012-12-12 12:00:00.000Z")
  /**
   * Built from every AppEvent value, so SUCCESSFUL_PAYMENT maps to key "appevents.appEventPayment"
   * with a default of 0.
   */
  private val eventEntries = AppEvent.values().map {
    it to createEntry("appevents." + getPersistentName(it), 0)
  }.toMap()

  private val dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSSZ")

  private fun getEventCount(event: AppEvent) =
    eventEntries[event]?.get() ?: 0

  /**
   * Reads the current count and stores it plus one, so a count of 2 becomes 3.
   */
  override fun incrementEventCount(event: AppEvent) {
    Logs.logMessage("appevent", event.toString() + " has been received.")
    eventEntries[event]?.set(getEventCount(event) + 1)
  }

  override fun clearAllEvents() {
    eventEntries.values.forEach { it.set(0) }
    Logs.logMessage("appevent", "All event counts cleared.")
  }

  override fun getTimeOfRateRequest(): DateTime =
    dateFormat.parseDateTime(timeEntry.get())

  override fun setTimeOfRateRequest(time: DateTime) =
    timeEntry.set(dateFormat.print(time))

  override fun isIgnoringFutureEvents(): Boolean = ignoreEntry.get()

  override fun setIgnoringFutureEvents(isIgnored: Boolean) =
    ignoreEntry.set(isIgnored)

  /**
   * combineLatest emits only after every entry stream has emitted at least once, and each later
   * change rebuilds the whole map. The cast is needed because the combiner receives its values as
   * an untyped array.
   */
  override fun observeEventCounts(): Observable<Map<AppEvent, Int>> = eventEntries.map { (key, entry) ->
    entry.observe().map { key to it }
  }.let { Observable.combineLatest(it) { entries ->
    entries.map { it as Pair<AppEvent, Int> }.toMap()
  } }

  /**
   * These names are the stored keys, so renaming one leaves that event's old count behind under
   * the previous key. The when has no else branch, so each new AppEvent value needs a branch here.
   */
  private fun getPersistentName(event: AppEvent): String =
    when (event) {
      AppEvent.SUCCESSFUL_TRANSFER -> "appEventTransfer"
      AppEvent.SUCCESSFUL_PAYMENT -> "appEventPayment"
      AppEvent.SUCCESSFUL_ACCOUNT_RENAME -> "appEventAccountRename"
      AppEvent.SUCCESSFUL_RECURRING_TRANSFER_SCHEDULE -> "appEventRecurringTransfer"
      AppEvent.SUCCESSFUL_CONFIGURE_DASHBOARD -> "appEventConfigureDashboard"
      AppEvent.SUCCESSFUL_RDC -> "appEventRDC"
    }
}
