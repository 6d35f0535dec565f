package su.galrivex.cargoes.hansolofranchise.model

/**
 * For models that can be returned to their initial state.
 */
interface ResettableModel {
    /**
     * A method that resets current model.
     */
    fun reset()
}
