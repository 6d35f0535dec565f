/*
 * Exposes a replaceable, nullable no-argument callback as an application dependency.
 */
package su.galrivex.cargoes.hansolofranchise.di

import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface IConnectionChecher : ApplicationSingleton.IDependency {

    var check: (() -> Unit)?

}
