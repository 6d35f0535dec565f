package su.galrivex.cargoes.hansolofranchise.di

import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/**
 * T is reified so its Class can serve as the factory's lookup key.
 */
inline fun <reified T> provideModel(): T {
    val modelFactory: ModelFactory by provideDependency()
    return modelFactory.getModel(T::class.java)
}
