/*
 * Reads the device address book through the contacts ContentResolver and turns it into Contact
 * models, returning PermissionDenied on the left when READ_CONTACTS is not granted. Each public
 * getContacts call checks the permission first, then runs separate queries for phone numbers,
 * email addresses, structured names and photos, narrowed to one contact id when one is given. The
 * token queries yield (contact id, token) pairs, while names and photos come back as maps keyed by
 * the contact id as a string, and the public methods join these by that key. No state is kept
 * between calls, so every call queries the resolver afresh.
 */
package com.welnemex.zelle.ui.contact.persistence

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.CancellationSignal
import android.provider.ContactsContract
import androidx.core.content.ContentResolverCompat
import androidx.core.content.ContextCompat
import androidx.core.database.getIntOrNull
import androidx.core.database.getStringOrNull
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.persistence.DeviceContactStorage
import com.welnemex.zelle.core.contact.persistence.PermissionDenied
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.extensions.CursorSyntax
import com.welnemex.zelle.ui.common.utils.EmailUtil
import com.welnemex.zelle.ui.common.utils.PhoneUtil

/** Implementation of [DeviceContactStorage] for accessing contacts from the device's database. */
class DeviceContactDatabaseStorage(
    private val applicationContext: Context,
    private val resolver: ContentResolver
) : DeviceContactStorage, CursorSyntax {

    /**
     * Builds one Contact per valid phone or email token across all device contacts, so a contact
     * with two usable numbers and one usable email yields three entries that share the same name
     * and photo.
     */
    override suspend fun getContacts(): Either<PermissionDenied, List<Contact>> {
        val permission = ContextCompat.checkSelfPermission(
            applicationContext, Manifest.permission.READ_CONTACTS
        )
        if (permission != PackageManager.PERMISSION_GRANTED) return PermissionDenied.left()

        // Phone tokens are concatenated before email tokens, which fixes the order of the returned
        // list.
        val tokens = getValidPhoneTokens() + getValidEmailTokens()

        val namesByContactId = getNamesByContactId()
        val photosByContactId = getPhotosByContactId()

        // mapNotNull drops tokens whose contact id has no usable structured-name row, while a
        // missing photo only leaves that argument null; for example, contact id 7 with a name and
        // no photo gives Contact(token, given, family, null, null, false, null).
        val contacts = tokens.mapNotNull { (contactId, token) ->
            namesByContactId[contactId]?.let { (firstName, lastName) ->
                Contact(
                    token,
                    firstName.orEmpty(),
                    lastName.orEmpty(),
                    null,
                    photosByContactId[contactId],
                    false,
                    null
                )
            }
        }
        return contacts.right()
    }

    /**
     * Same join as the all-contacts version, but every query is narrowed to contactId; an unnamed
     * or unknown id gives an empty list, and a named contact with no valid token still gives one
     * entry.
     */
    override suspend fun getContacts(contactId: String): Either<PermissionDenied, List<Contact>> {
        val permission = ContextCompat.checkSelfPermission(
            applicationContext, Manifest.permission.READ_CONTACTS
        )
        if (permission != PackageManager.PERMISSION_GRANTED) return PermissionDenied.left()

        // The name query runs first so that the token and photo queries are skipped entirely when
        // the id has no usable name row.
        val namesByContactId = getNamesByContactId(contactId)

        val nameForId = namesByContactId[contactId]
        if (nameForId != null) {
            val (firstName, lastName) = nameForId
            val tokens = getValidPhoneTokens(contactId) + getValidEmailTokens(contactId)
            val photosByContactId = getPhotosByContactId(contactId)
            // When no phone or email passes validation, a single placeholder Contact with an
            // UNKNOWN token and an empty value is returned, so a named contact is never reported
            // as an empty list.
            val contacts = tokens
                .takeIf { it.isNotEmpty() }
                ?.map { (_, token) ->
                    Contact(
                        token,
                        firstName.orEmpty(),
                        lastName.orEmpty(),
                        null,
                        photosByContactId[contactId],
                        false,
                        null
                    )
                }
                ?: listOf(
                    Contact(
                        Token(TokenType.UNKNOWN, ""),
                        firstName.orEmpty(),
                        lastName.orEmpty(),
                        null,
                        photosByContactId[contactId],
                        false,
                        null
                    )
                )
            return contacts.right()
        }

        // Reached both for ids the provider does not know and for contacts without any given or
        // family name, so callers cannot tell these two cases apart.
        return emptyList<Contact>().right()
    }

    // phone numbers
    private fun getValidPhoneTokens(contactId: String? = null): List<Pair<String, Token>> =
        toList(
            if (contactId == null) {
                // Without an id, every phone row with both a contact id and a normalized number is
                // read; SQL removes null columns, then the Kotlin filter keeps only numbers
                // PhoneUtil accepts and keys each PHONE token by the id as a string.
                ContentResolverCompat.query(
                    resolver,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                    ),
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " IS NOT NULL AND " +
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER +
                        " IS NOT NULL",
                    null,
                    null, null as CancellationSignal?
                )
            } else {
                // With an id, it is bound as the selection argument for the ? placeholder rather
                // than concatenated into the SQL text.
                ContentResolverCompat.query(
                    resolver,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                    ),
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER +
                        " IS NOT NULL",
                    arrayOf(contactId),
                    null, null as CancellationSignal?
                )
            },
            // contact id and normalized number, in projection order
            { cursor -> cursor.getIntOrNull(0) to cursor.getStringOrNull(1) }
        )
            .filter { (integer, string) ->
                integer != null && string != null && PhoneUtil.isPhoneNumber(string)
            }
            .map { (integer, string) -> integer!!.toString() to Token(TokenType.PHONE, string!!) }

    // emails
    private fun getValidEmailTokens(contactId: String? = null): List<Pair<String, Token>> =
        toList(
            if (contactId == null) {
                // Email rows follow the same path as phone rows: rows with a contact id and an
                // address are read, kept only when EmailUtil.isEmail accepts the address, and
                // mapped to EMAIL tokens keyed by the id as a string.
                ContentResolverCompat.query(
                    resolver,
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Email.ADDRESS
                    ),
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " IS NOT NULL AND " +
                        ContactsContract.CommonDataKinds.Email.ADDRESS + " IS NOT NULL",
                    null,
                    null, null as CancellationSignal?
                )
            } else {
                // Narrowed to one contact through the bound ? argument, otherwise identical to the
                // unfiltered email query.
                ContentResolverCompat.query(
                    resolver,
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Email.ADDRESS
                    ),
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ? AND " +
                        ContactsContract.CommonDataKinds.Email.ADDRESS + " IS NOT NULL",
                    arrayOf(contactId),
                    null, null as CancellationSignal?
                )
            },
            // contact id and address, in projection order
            { cursor -> cursor.getIntOrNull(0) to cursor.getStringOrNull(1) }
        )
            .filter { (integer, string) ->
                integer != null && string != null && EmailUtil.isEmail(string)
            }
            .map { (integer, string) -> integer!!.toString() to Token(TokenType.EMAIL, string!!) }

    // names
    private fun getNamesByContactId(contactId: String? = null): Map<String, Pair<String?, String?>> =
        toList(
            if (contactId == null) {
                // Names live in the generic Data table, so MIMETYPE is bound to the StructuredName
                // item type; a row is kept when at least one of given or family name is set, so
                // one side may still be null and becomes an empty string later, and associate
                // keeps the last row when one contact has several name rows.
                ContentResolverCompat.query(
                    resolver,
                    ContactsContract.Data.CONTENT_URI,
                    arrayOf(
                        ContactsContract.Data.CONTACT_ID,
                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME
                    ),
                    ContactsContract.Data.MIMETYPE + " = ? AND " +
                        "(" + ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME +
                        " IS NOT NULL OR " + ContactsContract.CommonDataKinds.StructuredName
                        .FAMILY_NAME + " IS NOT NULL)",
                    arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
                    null, null as CancellationSignal?
                )
            } else {
                // The contact id and the MIME type are bound in that order, matching the two ?
                // placeholders in the selection.
                ContentResolverCompat.query(
                    resolver,
                    ContactsContract.Data.CONTENT_URI,
                    arrayOf(
                        ContactsContract.Data.CONTACT_ID,
                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME
                    ),
                    ContactsContract.Data.CONTACT_ID + " = ? " +
                        "AND " + ContactsContract.Data.MIMETYPE + " = ? " +
                        "AND (" + ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME +
                        " IS NOT NULL OR " + ContactsContract.CommonDataKinds.StructuredName
                        .FAMILY_NAME + " IS NOT NULL)",
                    arrayOf(
                        contactId,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    ),
                    null, null as CancellationSignal?
                )
            },
            // contact id, given name and family name, in projection order
            { cursor ->
                Triple(cursor.getIntOrNull(0), cursor.getStringOrNull(1), cursor.getStringOrNull(2))
            }
        )
            .filter { (integer) -> integer?.let { true } ?: false }
            .associate { (i, firstName, lastName) -> i!!.toString() to (firstName to lastName) }

    // avatar
    private fun getPhotosByContactId(contactId: String? = null): Map<String, String> =
        toList(
            if (contactId == null) {
                // Only the ids of contacts that have a non-null photo are read; the image bytes
                // themselves are never loaded here.
                ContentResolverCompat.query(
                    resolver,
                    ContactsContract.Data.CONTENT_URI,
                    arrayOf(ContactsContract.Data.CONTACT_ID),
                    ContactsContract.Data.MIMETYPE + " = ? AND " +
                        ContactsContract.CommonDataKinds.Photo.PHOTO + " IS NOT NULL",
                    arrayOf(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE),
                    null, null as CancellationSignal?
                )
            } else {
                // Same photo condition, with the contact id and the MIME type bound in placeholder
                // order.
                ContentResolverCompat.query(
                    resolver,
                    ContactsContract.Data.CONTENT_URI,
                    arrayOf(ContactsContract.Data.CONTACT_ID),
                    ContactsContract.Data.CONTACT_ID + " = ? " +
                        "AND " + ContactsContract.Data.MIMETYPE + " = ? " +
                        "AND " + ContactsContract.CommonDataKinds.Photo.PHOTO + " IS NOT NULL",
                    arrayOf(
                        contactId,
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE,
                    ),
                    null, null as CancellationSignal?
                )
            },
            { cursor -> cursor.getIntOrNull(0) }
        )
            .filterNotNull()
            .associate {
                it.toString() to
                    ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI, it.toLong()
                    ).toString()
            }
}
