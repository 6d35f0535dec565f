package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.fragment.app.Fragment

// Lambdas of the `by viewModels()` delegate used in ReplenishmentFragment
class ReplenishmentFragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * The fragment itself is the owner, so its ViewModels share this fragment's lifecycle.
     */
    override fun invoke(): Fragment {
        return fragment
    }

}
