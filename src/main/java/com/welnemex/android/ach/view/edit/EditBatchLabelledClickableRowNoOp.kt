package com.welnemex.android.ach.view.edit

// Default no-op click handler for EditBatchLabelledClickableRowWithProgress.
private object EditBatchLabelledClickableRowNoOp : () -> Unit {
    /**
     * Does nothing; as an object, every default use shares this one instance.
     */
    override fun invoke() = Unit
}
