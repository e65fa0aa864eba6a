/*
 * Maps the network configuration to the domain RegDConfiguration, copying restricted and count
 * unchanged.
 */
@file:JvmName("NetworkRegDConfigurationKt")

package com.welnemex.android.account.network

import com.welnemex.android.account.model.RegDConfiguration

internal fun NetworkRegDConfiguration.toDomain() = RegDConfiguration(
    restricted = restricted,
    count = count,
)
