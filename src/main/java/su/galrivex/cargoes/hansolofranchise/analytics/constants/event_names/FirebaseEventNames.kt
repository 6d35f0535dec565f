/*
 * Defines the analytics event names for cargo-search filtering and order confirmation-code steps
 * as constants, so every reporting call spells each name the same way.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.constants.event_names

object FirebaseEventNames {

    // ----------- Filter -----------
    const val CARGO_SEARCH_FILTER = "cargo_search_filter"
    const val CARGO_SEARCH_FILTER_BRAKE = "cargo_search_filter_brake"
    const val CARGO_SEARCH = "cargo_search"

    // ----------- Order -----------
    const val ORDER_SEND_CODE = "order_send_code"
    const val ORDER_CONFIRM_CODE = "order_confirm_code"
    const val ORDER_RESEND_CODE = "order_resend_code"
}
