/*
 * Lists the three tabs of a request's details, about the request, documents and insurance, in
 * declaration order, each with its title string resource.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

import androidx.annotation.StringRes
import su.galrivex.cargoes.hansolofranchise.R

enum class RequestDetailsTabs(@StringRes val titleResourcesId: Int) {

    ABOUT_REQUEST(titleResourcesId = R.string.title_about_request),
    DOCUMENTS(titleResourcesId = R.string.title_documents),
    INSURANCE(titleResourcesId = R.string.title_insurance)

}
