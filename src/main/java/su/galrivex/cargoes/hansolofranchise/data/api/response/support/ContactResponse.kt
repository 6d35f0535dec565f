/*
 * Holds one contact's name, city, email, phone and office address, each nullable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.support

data class ContactResponse(val fullName: String?, val city: String?, val email: String?, val phoneNumber: String?, val officeAddress: String?)
