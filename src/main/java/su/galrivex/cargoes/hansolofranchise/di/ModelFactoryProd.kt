/*
 * Serves models from a fixed map keyed by class, and resets every value that implements
 * ResettableModel.
 */
package su.galrivex.cargoes.hansolofranchise.di

import su.galrivex.cargoes.hansolofranchise.model.ResettableModel

class ModelFactoryProd constructor(private val map: Map<@JvmSuppressWildcards Class<*>, Any>) :
    ModelFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getModel(model: Class<T>): T {
        // T is erased, so this cast is unchecked here, and a missing key returns null to the
        // caller.
        return map[model] as T
    }

    override fun resetModelsIfResettable() {
        for (c in map) {
            if (c.value is ResettableModel) {
                (c.value as ResettableModel).reset()
            }
        }
    }
}
