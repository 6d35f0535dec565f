/*
 * Immutable UI state for the individual-limit creation screen, starting in loading mode with no
 * contracts, no selection and no valid entered value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.create

import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.Contract

data class IndividualLimitCreatingScreenData(
  val isLoading: Boolean = true,

  val isError: Boolean = false,

  val isSavingProcess: Boolean = false,

  val contracts: List<Contract> = emptyList(),

  val selectedContractId: String? = null,

  val hasValidEnterLimitValue: Boolean = false,

  val validationErrorText: String? = null
)
