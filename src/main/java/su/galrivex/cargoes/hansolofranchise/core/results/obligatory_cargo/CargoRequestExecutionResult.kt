/*
 * Holds either a Success payload or a CargoRequestExecutionError. Since Data is covariant, the
 * Nothing-typed Error fits any expected result type.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo

sealed class CargoRequestExecutionResult<out Data> {
    class Success<Data>(val data: Data): CargoRequestExecutionResult<Data>()
    class Error(val error: CargoRequestExecutionError): CargoRequestExecutionResult<Nothing>()
}
