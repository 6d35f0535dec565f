/*
 * Two data-free singleton states; because the class is sealed, a when over them needs no else
 * branch.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_deleting

sealed class CargoSubscriptionDeletingScreenState {

    object InitialScreenState : CargoSubscriptionDeletingScreenState()
    object DeletingScreenState : CargoSubscriptionDeletingScreenState()


}
