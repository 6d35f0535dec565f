/*
 * String constants that name the screens of the user resources section, each value spelled the
 * same as its constant's name; being const vals in an object, they are compile-time values inlined
 * wherever they are used.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

object Screens {
    const val USER_RESOURCES = "USER_RESOURCES"

    /**
     * The add screens each have their own key, so a change to one string leaves the others alone,
     * but a renamed constant must keep its string in step.
     */
    const val ADD_TRUCK = "ADD_TRUCK"
    const val ADD_TRAILER = "ADD_TRAILER"
    const val ADD_DRIVER = "ADD_DRIVER"
    const val ADD_TRUCK_BRAND = "ADD_TRUCK_BRAND"
    const val ADD_TRAILER_BRAND = "ADD_TRAILER_BRAND"
    const val ADD_DRIVER_PASSPORT = "ADD_DRIVER_PASSPORT"
    const val ADD_DRIVER_LICENSE = "ADD_DRIVER_LICENSE"
    const val ADD_DRIVER_CONTRACTS = "ADD_DRIVER_CONTRACTS"
    const val ADD_VEHICLE_PASSPORT = "ADD_VEHICLE_PASSPORT"
    const val ADD_VEHICLE_REG_CERT = "ADD_VEHICLE_REG_CERT"
    const val ADD_USAGE_CONTRACT = "ADD_USAGE_CONTRACT"

    const val INDIVIDUAL_LIMIT_EDITING = "INDIVIDUAL_LIMIT_EDITING"
    const val INDIVIDUAL_LIMIT_CREATING = "INDIVIDUAL_LIMIT_CREATING"

    const val FILTERS = "FILTERS"

    const val ISSUE_CODE_INPUT_SCREEN = "ISSUE_CODE_INPUT_SCREEN"

    const val USER_RESOURCE_DETAIL = "USER_RESOURCE_DETAIL"
}
