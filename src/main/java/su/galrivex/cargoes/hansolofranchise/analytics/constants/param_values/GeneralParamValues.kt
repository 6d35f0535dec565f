/*
 * Shared parameter values: filter-button labels in Russian, and ok or error outcome markers.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.constants.param_values

object GeneralParamValues {
    const val CLEAR = "Сбросить"
    const val APPLY = "Показать"

    const val OK = "ok"
    const val ERROR = "error"
}
