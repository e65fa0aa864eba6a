package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.zelle.core.common.persistence.RegDStorage

/** Whether the institution's Regulation D notice is shown; the enter-amount step asks for none. */
interface IsRegDGenericMessageEnabledDelegate

internal class IsRegDGenericMessageEnabledDelegateImpl(private val regDStorage: RegDStorage) : IsRegDGenericMessageEnabledDelegate
