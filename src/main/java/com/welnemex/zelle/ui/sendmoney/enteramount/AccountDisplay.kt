package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.zelle.core.common.persistence.InstitutionDataSource

/** How the institution shows an account; the enter-amount model state words the funding account itself. */
interface AccountDisplay

internal class AccountDisplayImpl(private val institutionDataSource: InstitutionDataSource) : AccountDisplay
