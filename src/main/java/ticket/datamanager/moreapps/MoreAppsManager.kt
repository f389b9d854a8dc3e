/*
 * Holds the last info-app service response and the app list taken from it, shared process-wide.
 */
package ticket.datamanager.moreapps

import ticket.datamanager.moreapps.models.InfoApp
import ticket.datamanager.moreapps.models.InfoAppOutBean

object MoreAppsManager {

    var infoAppOutBean: InfoAppOutBean? = null
    var arrMoreApps: List<InfoApp>? = null

}
