/*
 * Calls the fragment's onBackPressed. It also carries function-reference details: no parameters,
 * the fragment as bound receiver, and the name and JVM signature of onBackPressed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnBackPressedReference(
    private val fragment: ReplenishmentFragment
): FunctionReferenceImpl(0, fragment, ReplenishmentFragment::class.java, "onBackPressed", "onBackPressed()V", 0), Function0<Any?> {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
