/*
 * Navigation actions that a screen can hand off to an ActivityRouter implementation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.main

interface ActivityRouter {

  fun openDashboardAndExplainForbiddenError()

  fun logout()

}
