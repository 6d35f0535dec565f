/*
 * Catalog model for drivers; it adds nothing to the base lookup contract.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog

interface CargoRequestDriversCatalogModel : CargoRequestCatalogModel
