/*
 * Fetches the app update text from the REST update service and returns the response body only when
 * the call succeeds.
 */
package ticket.datamanager.updateapp

import com.garsanor.services.appupdate.AppUpdate
import com.garsanor.services.clients.ClientConfig
import com.garsanor.services.model.update.UpdateApp

import ticket.datamanager.BaseConstuctor

object UpdateAppDataManager {

    private val service: AppUpdate = ClientConfig.getAppUpdateService()

    suspend fun getAppUpdate(): UpdateApp? {
        var appUpdate: UpdateApp? = null
        try {
            val headers = BaseConstuctor.getRESTHeaders()
            val response = service.getUpdateAppText(headers)
            if (response?.isSuccessful == true) {
                appUpdate = response?.body()
            }
        } catch (ex: Exception) {
            // Any exception, including a network failure, maps to null, the same result as an
            // unsuccessful response, so callers cannot tell the two apart.
            appUpdate = null
        }

        return appUpdate
    }
}
