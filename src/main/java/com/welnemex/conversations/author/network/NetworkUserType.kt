/*
 * The two kinds of user the network distinguishes: consumer and enterprise.
 */
package com.welnemex.conversations.author.network

enum class NetworkUserType {
    CONSUMER,
    ENTERPRISE,
}
