package com.welnemex.android.paymentcard.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics block that sets no properties.
internal object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    /**
     * As an object, every caller shares one instance of this no-op block.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
