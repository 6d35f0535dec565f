/*
 * A sealed initialization-screen event hierarchy whose only case is a stateless singleton.
 */
package su.galrivex.cargoes.hansolofranchise.ui.launch

sealed class InitializationScreenEvent {
    /**
     * As an object it has a single instance, so it carries no data and compares by identity.
     */
    object ShowAuthorization : InitializationScreenEvent()
}
