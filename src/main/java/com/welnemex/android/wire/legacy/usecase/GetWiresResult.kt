package com.welnemex.android.wire.legacy.usecase

import com.welnemex.android.wire.legacy.model.Wire

/*
use case results for getting wires:
    success
    error
*/

sealed class GetWiresResult {
    data class Success(val wires: List<Wire>) : GetWiresResult()
    /**
     * Carries no detail, so callers can only report a general failure.
     */
    object Error : GetWiresResult()
}
