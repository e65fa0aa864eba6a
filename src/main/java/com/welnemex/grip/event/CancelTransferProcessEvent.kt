package com.welnemex.grip.event

/** Posted when the user leaves a transfer process before finishing it. */
class CancelTransferProcessEvent
