package com.welnemex.grip.model

/** Posted on the bus when the stored deposits change. */
class DepositsUpdatedEvent
