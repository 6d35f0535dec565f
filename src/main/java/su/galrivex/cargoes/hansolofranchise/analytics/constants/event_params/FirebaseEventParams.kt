/*
 * Defines the parameter keys attached to analytics events. Each constant's string value, not its
 * name, is the key that gets reported.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.constants.event_params

object FirebaseEventParams {
    const val FROM = "from"
    const val ERROR = "error"
    const val TO = "to"
    const val BUTTON = "button"
    const val COST = "cost"
    const val INVALID_DATE = "invalid_date"
    const val PRICE_WITHOUT_VAT = "price_without_vat"
    const val SHIPMENT_DATE = "shipment_date"
    const val TRAILER_ID = "trailer_id"
    const val TRAILER_TYPE = "trailer_type"
    const val TRUCK_ID = "truck_id"
    const val DRIVER_ID = "driver_id"
    const val CARGO_TYPE = "cargo_type"
    const val SUCCESS = "success"
    /**
     * The reported key is "one_load_unload", which is shorter than the constant name suggests.
     */
    const val ONE_LOAD_ONE_UNLOAD = "one_load_unload"
    const val LOADING_TYPE = "loading_type"
    /**
     * The reported key is "temperature_control", with no "from" suffix, unlike its paired "till"
     * key.
     */
    const val TEMPERATURE_CONTROL_FROM = "temperature_control"
    const val TEMPERATURE_CONTROL_TILL = "temperature_control_till"
    /**
     * The reported key has no underscore between "order" and "placement".
     */
    const val ORDER_PLACEMENT_ID = "orderplacement_id"
    const val CONTRACT = "contract"
    const val FIRST_OPERATION_DATE = "first_operation_date"
    const val LAST_OPERATION_DATE = "last_operation_date"
    const val CARGO_COUNT = "cargo_count"
    const val ORDER = "order"
}
