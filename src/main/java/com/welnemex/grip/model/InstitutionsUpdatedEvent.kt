package com.welnemex.grip.model

/** Posted on the bus when the stored institutions change. */
class InstitutionsUpdatedEvent
