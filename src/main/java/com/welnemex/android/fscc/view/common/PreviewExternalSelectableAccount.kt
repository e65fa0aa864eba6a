package com.welnemex.android.fscc.view.common

import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.SelectableAccount

/**
 * An external account at another institution, for previews.
 */
internal val previewExternalSelectableAccount = SelectableAccount.External(
    externalTransferAccountId = ExternalTransferAccountId("B"),
    name = "External Savings",
    institutionName = "Institution",
    maskedAccountNumbers = "x12345",
)
