/*
 * Resolves models through a ModelFactory, taken either from provideDependency or from a lazy
 * dependency the caller passes in.
 */
package su.galrivex.cargoes.hansolofranchise.di

import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/**
 * The reified T supplies the class object, so callers pass no argument.
 */
inline fun <reified T> provideModel(): T {
    val modelFactory: ModelFactory by provideDependency()
    return modelFactory.getModel(T::class.java)
}

/**
 * The ModelFactory behind an application dependency, for provideModel(provideDependency()).
 */
fun provideModel(dependency: Lazy<ApplicationSingleton.IDependency>): ModelFactory =
    dependency.value as ModelFactory

/**
 * Reads the lazy and casts it to ModelFactory, which fails if it holds any other type.
 */
inline fun <reified T> provideModel(dependency: Lazy<ApplicationSingleton.IDependency>): T =
    (dependency.value as ModelFactory).getModel(T::class.java)
