/*
 * Holds the wires screen state as a map of renderable wires keyed by id. From that map it derives
 * the ready and needs-approval lists and the two tab labels that show their counts. These derived
 * values are property initializers, so they are fixed when an instance is built, and a new copy is
 * needed to see new counts.
 */
package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.android.wire.legacy.model.WireStatus
import com.welnemex.grip.R

data class WiresModelState(
    override val step: WireStep,
    override val showLoadingProgress: Boolean,
    override val dialog: ConfirmationDialogViewState?,
    override val wireDetails: WireDetailsModelState?,
    override val showTabs: Boolean,
    override val tabSelection: WiresTabSelection,
    override val wireSuccess: WireSuccessModelState?,
    val renderableWireMap: Map<WireId, RenderableWireModelState>,
) : WiresViewState {

    /**
     * Wires with any status other than READY or NEEDS_APPROVAL appear in neither list or count.
     */
    override val renderableWiresThatAreReady = renderableWireMap.values.filter { it.status == WireStatus.READY }

    override val renderableWiresThatNeedApproval = renderableWireMap.values.filter { it.status == WireStatus.NEEDS_APPROVAL }

    /**
     * The label is built from the list size, so three ready wires give the ready_with_count
     * resource with the argument 3.
     */
    override val readyTabLabel = StringProvider.stringProviderForResource(
        R.string.ready_with_count, renderableWiresThatAreReady.size
    )

    override val approveTabLabel = StringProvider.stringProviderForResource(
        R.string.approve_with_count, renderableWiresThatNeedApproval.size
    )
}
