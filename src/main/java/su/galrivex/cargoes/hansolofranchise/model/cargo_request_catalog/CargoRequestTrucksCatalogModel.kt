/*
 * Truck-specific catalog model type; adds nothing to CargoRequestCatalogModel.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog

interface CargoRequestTrucksCatalogModel : CargoRequestCatalogModel
