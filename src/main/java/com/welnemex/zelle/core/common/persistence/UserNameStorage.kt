package com.welnemex.zelle.core.common.persistence

/** The signed-in user's name. */
interface UserNameStorage
