package com.welnemex.android.useragreement.persistence

import android.content.Context
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import com.welnemex.android.useragreement.model.EulaAcceptanceState
import com.welnemex.android.useragreement.model.InstitutionEulaVo
import java.io.File
import java.util.UUID

/**
 * Keeps the institution's current EULA for one local user (its text in a file of its own, its id
 * and date with the user's preferences) and which EULA the user accepted on this device.
 */
class EulaManager(
    private val context: Context,
    private val localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId) {

    private val eulaIdEntry = createEntry(key("eulaId"), "")
    private val postedDateEntry = createEntry(key("postedDate"), 0L)
    private val acceptedEulaIdEntry = createEntry(key("acceptedEulaId"), "")

    val a2AEulaRepository = A2AEulaRepository(this)

    private val eulaTextFile: File
        get() = File(context.filesDir, getEulaTextFileName(localUserId))

    /** The stored EULA; with none stored, its id and text are empty. */
    @Synchronized
    fun currentEula(): InstitutionEulaVo = InstitutionEulaVo(
        id = eulaIdEntry.get().orEmpty(),
        text = if (eulaTextFile.exists()) eulaTextFile.readText() else "",
        postedDate = postedDateEntry.get()
    )

    /** Stores the institution's EULA in place of the previous one. */
    @Synchronized
    fun updateEula(eula: InstitutionEulaVo) {
        eulaTextFile.writeText(eula.text)
        eulaIdEntry.set(eula.id)
        postedDateEntry.set(eula.postedDate)
    }

    /** The user accepted the EULA with [eulaId] on this device. */
    fun acceptEula(eulaId: String) {
        acceptedEulaIdEntry.set(eulaId)
    }

    /**
     * Compares the current EULA with the one the server last recorded as accepted
     * ([lastAcceptedEulaId]) and the one accepted on this device. A server record of the current
     * EULA is taken over as accepted here too.
     */
    fun reconcileAcceptance(lastAcceptedEulaId: String?): EulaAcceptanceState {
        val current = currentEula()
        return when {
            current.id.isEmpty() || current.text.isEmpty() -> EulaAcceptanceState.NO_ACTION_NEEDED
            current.id == lastAcceptedEulaId -> {
                acceptEula(current.id)
                EulaAcceptanceState.NO_ACTION_NEEDED
            }
            current.id == acceptedEulaIdEntry.get() -> EulaAcceptanceState.ACCEPTANCE_NEEDS_PERSISTED
            else -> EulaAcceptanceState.USER_NEEDS_TO_ACCEPT
        }
    }

    private fun key(subKey: String) = "eulaManager.$subKey"

    companion object {
        /** The file under the app's files directory that holds the user's EULA text. */
        fun getEulaTextFileName(localUserId: UUID): String = "eula_$localUserId.txt"
    }
}
