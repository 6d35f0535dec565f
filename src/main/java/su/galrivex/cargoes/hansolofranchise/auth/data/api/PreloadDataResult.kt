/*
 * Models a preload outcome: a single shared Error object, or Success holding the loaded data.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data.api

sealed class PreloadDataResult<out Data> {
    object Error : PreloadDataResult<Unit>()
    class Success<out Data>(val data: Data) : PreloadDataResult<Data>()
}
