package com.welnemex.android.organization.network

/**
 * The service's one failure, named plainly where the service builds it.
 */
typealias Failure = OrganizationNetworkService.Failure
