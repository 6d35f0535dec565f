/*
 * Click handler that navigates to the payment schedule destination by its route string.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.navigation.NavController

internal class PaymentScheduleAction(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate("PAYMENT_SCHEDULE")
    }

}
