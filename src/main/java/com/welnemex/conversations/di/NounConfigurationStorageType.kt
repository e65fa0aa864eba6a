package com.welnemex.conversations.di

import org.kodein.di.TypeReference

/**
 * The type token of NounConfigurationStorage for a lookup by TT.
 */
class NounConfigurationStorageType constructor() : TypeReference<NounConfigurationStorage>()
