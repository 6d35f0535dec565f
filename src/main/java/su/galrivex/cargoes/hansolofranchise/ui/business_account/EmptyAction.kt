/*
 * Shared callback that does nothing when invoked.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

private object EmptyAction : () -> Unit {
    override fun invoke() {}
}
