package com.welnemex.grip.transfer.scheduled.display

/** How the scheduled transfer form is used: a new transfer, a saved one, or one that can't change. */
enum class Mode { CREATION, EDITING, READ_ONLY }
