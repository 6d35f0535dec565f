/*
 * Builds the global navigation action that opens the unavailable-operation error screen, with no
 * arguments passed.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ArrivalGraphDirections private constructor() {
    companion object {
        fun actionGlobalErrorUnavailableOperation(): NavDirections = ActionOnlyNavDirections(R.id.action_global_error_unavailable_operation)
    }
}
