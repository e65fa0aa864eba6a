package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository

import org.kodein.di.TypeReference

/**
 * The type token of AttachmentProgressRepository for a lookup by TT.
 */
class AttachmentProgressRepositoryType constructor() : TypeReference<AttachmentProgressRepository>()
