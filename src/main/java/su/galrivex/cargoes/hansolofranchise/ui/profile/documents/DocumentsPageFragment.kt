/*
 * Declares DocumentsPageFragment as a class with no body or supertype.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.documents

class DocumentsPageFragment
