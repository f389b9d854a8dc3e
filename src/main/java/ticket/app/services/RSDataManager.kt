/*
 * Each construction builds a ClientConfig from its arguments into one shared static, replacing the
 * last; reading clientConfig before the first construction throws.
 */
package ticket.app.services

import android.content.Context
import com.garsanor.services.clients.ClientConfig

class RSDataManager(context: Context, entorno: String, appVersion: String, osVersion: String, app: String, language: String, deviceId: String) {

    init {
        clientConfig = ClientConfig(context, entorno, appVersion, osVersion, app, language, deviceId)
    }

    companion object {
        lateinit var clientConfig: ClientConfig
    }
}
