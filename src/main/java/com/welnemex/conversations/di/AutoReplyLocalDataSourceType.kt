/*
 * Wraps AutoReplyLocalDataSource in a Kodein type token so the container can look up instances of
 * it.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.autoReply.persistence.AutoReplyLocalDataSource

import org.kodein.di.TypeReference

class AutoReplyLocalDataSourceType constructor() : TypeReference<AutoReplyLocalDataSource>() {
}
