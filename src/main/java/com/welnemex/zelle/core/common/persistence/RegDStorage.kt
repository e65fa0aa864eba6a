package com.welnemex.zelle.core.common.persistence

/** The local user's answer to the Regulation D notice, kept on the device. */
interface RegDStorage
