/*
 * Declares RxJava storage for two kinds of document settings, the institution's and the user's,
 * each readable once as an Option or observed as a Flowable of Option. The user's settings are a
 * DocumentsSettingsData: either a per-account list or one DocumentsSettings for all accounts. The
 * last three methods write them as one account's entry, the whole per-account list or the
 * all-accounts value.
 */
package com.welnemex.android.document.persistence

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import io.reactivex.Flowable

/**
 * Stores the institution's document settings and the user's, per account or for all accounts.
 */
interface DocumentSettingsDao {

    fun changeProcessor(): Flowable<Unit>

    fun getInstitutionDocumentSettings(): Option<InstitutionDocumentsSettings>

    fun observeInstitutionDocumentSettings(): Flowable<Option<InstitutionDocumentsSettings>>

    fun setInstitutionDocumentSettings(settings: InstitutionDocumentsSettings)

    fun getDocumentSettings(): Option<DocumentsSettingsData>

    fun observeDocumentSettings(): Flowable<Option<DocumentsSettingsData>>

    fun getDocumentSettingsForAccount(id: AccountId): Option<DocumentsSettings>

    fun observeDocumentSettingsForAccount(id: AccountId): Flowable<Option<DocumentsSettings>>

    fun updateAccountDocumentSettingsForAccount(settings: AccountDocumentsSettings)

    fun setPerAccountDocumentSettings(settings: List<AccountDocumentsSettings>)

    fun setAllAccountsDocumentSettings(settings: DocumentsSettings)
}
