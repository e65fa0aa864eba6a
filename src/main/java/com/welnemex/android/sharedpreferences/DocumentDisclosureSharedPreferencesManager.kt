/*
 * Persists, per local user, the latest document disclosure and the user's acceptance of a
 * disclosure, each one split across several preference entries. Keys are prefixed
 * "documentDisclosureManager." and scoped to the user by UserScopedSharedPreferencesManager. A
 * non-empty id entry marks a value as present, and the getters rebuild the model from the separate
 * entries. The observe methods re-read the full value each time the matching id entry emits.
 */
package com.welnemex.android.sharedpreferences

import android.content.Context
import arrow.core.None
import arrow.core.Option
import arrow.core.some
import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.model.DocumentDisclosureId
import com.welnemex.android.document.network.UserDocumentDisclosureAcceptance
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.UUID

class DocumentDisclosureSharedPreferencesManager(
  context: Context,
  localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId),
  DocumentDisclosureManager {

  private val disclosureIdEntry = createEntry<String>(key("disclosureId"), "")
  private val createdDateEntry = createEntry(key("createdDateEntry"), 0L)
  private val termsEntry = createEntry<String>(key("termsEntry"), "")

  private val userAcceptanceIdEntry = createEntry<String>(key("userAcceptanceId"), "")
  private val userAcceptanceDateEntry = createEntry(key("userAcceptanceDate"), 0L)

  /**
   * Overwrites any stored disclosure. Among these entries, only the id entry drives
   * observeDocumentDisclosure.
   */
  override fun setDocumentDisclosure(documentDisclosure: DocumentDisclosure) {
    disclosureIdEntry.set(documentDisclosure.id.uuid)
    createdDateEntry.set(documentDisclosure.createdDate)
    termsEntry.set(documentDisclosure.terms)
  }

  /**
   * Re-reads all fields on each id emission. LATEST keeps only the newest value when downstream is
   * slow.
   */
  override fun observeDocumentDisclosure(): Flowable<Option<DocumentDisclosure>> =
    disclosureIdEntry.observe()
      .map { getDocumentDisclosure() }
      .toFlowable(BackpressureStrategy.LATEST)

  /**
   * Returns None while the id entry still holds its empty default, for example before the first
   * setDocumentDisclosure.
   */
  override fun getDocumentDisclosure(): Option<DocumentDisclosure> =
    if (hasDocumentDisclosure()) {
      DocumentDisclosure(documentDisclosureId, terms, createdDate).some()
    } else {
      None
    }

  override fun setUserDocumentDisclosureAcceptance(userDocumentDisclosureAcceptance: UserDocumentDisclosureAcceptance) {
    userAcceptanceIdEntry.set(userDocumentDisclosureAcceptance.id.uuid)
    userAcceptanceDateEntry.set(userDocumentDisclosureAcceptance.acceptedDateTime)
  }

  /**
   * Driven by the acceptance id entry, so a date change alone does not emit.
   */
  override fun observeUserDocumentDisclosureAcceptance(): Flowable<Option<UserDocumentDisclosureAcceptance>> =
    userAcceptanceIdEntry.observe()
      .map { getUserDocumentDisclosureAcceptance() }
      .toFlowable(BackpressureStrategy.LATEST)

  /**
   * Gives None until an acceptance with a non-empty id has been stored.
   */
  override fun getUserDocumentDisclosureAcceptance(): Option<UserDocumentDisclosureAcceptance> =
    if (hasUserAcceptedDisclosure()) {
      Option(
        UserDocumentDisclosureAcceptance(
          userAcceptanceDocumentDisclosureId,
          userAcceptanceDate
        )
      )
    } else {
      None
    }

  /**
   * Because presence means a non-empty string, a disclosure saved with an empty uuid reads back as
   * None.
   */
  private fun hasDocumentDisclosure() = disclosureIdEntry.get().isNotEmpty()

  private fun hasUserAcceptedDisclosure() = userAcceptanceIdEntry.get().isNotEmpty()

  private val documentDisclosureId: DocumentDisclosureId
    get() = DocumentDisclosureId(disclosureIdEntry.get())

  private val createdDate: Long
    get() = createdDateEntry.get()

  private val terms: String
    get() = termsEntry.get()

  private val userAcceptanceDocumentDisclosureId: DocumentDisclosureId
    get() = DocumentDisclosureId(userAcceptanceIdEntry.get())

  private val userAcceptanceDate: Long
    get() = userAcceptanceDateEntry.get()

  /**
   * For example, key("termsEntry") gives "documentDisclosureManager.termsEntry".
   */
  private fun key(subKey: String) = "documentDisclosureManager.$subKey"
}
