package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.FileCache

import org.kodein.di.TypeReference

/**
 * The type token of FileCache for a lookup by TT.
 */
class FileCacheType constructor() : TypeReference<FileCache>()
