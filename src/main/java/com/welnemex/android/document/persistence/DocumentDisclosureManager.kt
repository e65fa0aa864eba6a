/*
 * Stores the institution's document disclosure and the user's acceptance of it on the device; each
 * is written by a setter and read once or observed as an Option, None while absent. Routing treats
 * a stored disclosure as unaccepted until an acceptance carrying the same id is stored.
 */
package com.welnemex.android.document.persistence

import arrow.core.Option
import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.network.UserDocumentDisclosureAcceptance
import io.reactivex.Flowable

/**
 * Keeps the institution's document disclosure and the user's acceptance of it on this device.
 */
interface DocumentDisclosureManager {
    fun setDocumentDisclosure(documentDisclosure: DocumentDisclosure)
    fun observeDocumentDisclosure(): Flowable<Option<DocumentDisclosure>>
    fun getDocumentDisclosure(): Option<DocumentDisclosure>
    fun setUserDocumentDisclosureAcceptance(userDocumentDisclosureAcceptance: UserDocumentDisclosureAcceptance)
    fun observeUserDocumentDisclosureAcceptance(): Flowable<Option<UserDocumentDisclosureAcceptance>>
    fun getUserDocumentDisclosureAcceptance(): Option<UserDocumentDisclosureAcceptance>
}
