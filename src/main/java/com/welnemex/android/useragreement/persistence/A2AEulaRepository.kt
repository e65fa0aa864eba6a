package com.welnemex.android.useragreement.persistence

import com.welnemex.android.useragreement.model.InstitutionEulaVo

/**
 * Reads the user agreement that [EulaManager] keeps for the user, for the screens that show it
 * again inside the app.
 */
class A2AEulaRepository(private val eulaManager: EulaManager) {

    /** The stored agreement; its text is empty while none has been synced yet. */
    fun loadEula(): InstitutionEulaVo = eulaManager.currentEula()
}
