/*
 * Models the companies screen as one of four argument-less phases, or a ready state that carries
 * the user profile, which may still be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.companies

import su.galrivex.cargoes.hansolofranchise.data.api.dto.userprofile.UserProfile

sealed class CompaniesScreenState {
  object CompaniesScreenLoad: CompaniesScreenState()
  object CompaniesScreenRefresh: CompaniesScreenState()
  object CompaniesScreenError: CompaniesScreenState()
  object CompaniesScreenEmpty: CompaniesScreenState()
  class CompaniesScreenReady(val userProfile: UserProfile?): CompaniesScreenState()
}
