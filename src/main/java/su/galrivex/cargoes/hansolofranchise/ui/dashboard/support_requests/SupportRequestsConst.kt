/*
 * Groups constant string keys for the support requests code, each value spelled the same as its
 * constant's name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

object SupportRequestsConst {
    const val REQUESTS = "REQUESTS"
    const val CREATE_REQUEST = "CREATE_REQUEST"

    const val ARG_UPDATE_REQUESTS = "ARG_UPDATE_REQUESTS"
    const val ARG_CREATE_REQUEST_TYPE = "ARG_CREATE_REQUEST_TYPE"
}
