package com.welnemex.grip.eula

import com.welnemex.android.useragreement.model.InstitutionEulaVo

/**
 * Shows the loaded agreement: its text and the date it was posted.
 */
internal fun InstitutionEulaVo.toEulaUpdate(): EulaDialogViewState.(EulaDialogViewState) -> EulaDialogViewState = {
    copy(updatedDate = postedDate, eulaText = text)
}
