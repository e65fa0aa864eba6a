package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentRepository

import org.kodein.di.TypeReference

/**
 * The type token of AttachmentRepository for a lookup by TT.
 */
class AttachmentRepositoryType constructor() : TypeReference<AttachmentRepository>()
