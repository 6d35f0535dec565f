/*
 * Two stateless singleton states, so a when over them is exhaustive without else.
 */
package su.galrivex.cargoes.hansolofranchise.ui.launch

sealed class InitializationScreenState {
    object Initial : InitializationScreenState()
    object AuthorizationTokenMigration : InitializationScreenState()
}
