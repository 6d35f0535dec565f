/*
 * Looks up a model instance by class and resets those that support it.
 */
package su.galrivex.cargoes.hansolofranchise.di

interface ModelFactory {
    fun <T> getModel(model: Class<T>): T
    fun resetModelsIfResettable()
}
