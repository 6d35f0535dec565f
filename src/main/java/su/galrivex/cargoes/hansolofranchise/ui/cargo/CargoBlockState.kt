/*
 * Lists the four states a cargo block can be in.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

enum class CargoBlockState {
    Loading, Updating, Error, Success
}
