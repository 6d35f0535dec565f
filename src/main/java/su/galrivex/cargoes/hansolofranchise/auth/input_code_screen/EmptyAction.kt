/*
 * A no-argument action that does nothing when invoked.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

internal object EmptyAction : () -> Unit{
    override fun invoke() {}
}
