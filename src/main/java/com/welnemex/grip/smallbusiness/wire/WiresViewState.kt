package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * What the wire screens show: the ready wires and those that need approval, each in its tab, and
 * the wire opened from them.
 */
interface WiresViewState {
    val step: WireStep
    val showLoadingProgress: Boolean
    val dialog: ConfirmationDialogViewState?
    val wireDetails: WireDetailsModelState?
    val showTabs: Boolean
    val tabSelection: WiresTabSelection
    val wireSuccess: WireSuccessModelState?
    val renderableWiresThatAreReady: List<RenderableWireModelState>
    val renderableWiresThatNeedApproval: List<RenderableWireModelState>
    val readyTabLabel: StringProvider
    val approveTabLabel: StringProvider
}
