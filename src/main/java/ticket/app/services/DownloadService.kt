/*
 * Hands a file download to the system DownloadManager from a background IntentService. Callers
 * build the start Intent with getDownloadService, which stores the source URL, the public
 * directory and the notification title as extras. onHandleIntent reads them back under the same
 * keys, and startDownload turns them into one enqueued request.
 */
package ticket.app.services

import android.app.DownloadManager
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.annotation.NonNull

class DownloadService : IntentService("DownloadService") {

    override fun onHandleIntent(intent: Intent?) {
        // Throws if the service is started with a null Intent.
        startDownload(intent!!.getStringExtra(DOWNLOAD_PATH), intent.getStringExtra(DESTINATION_PATH), intent.getStringExtra(TITLE))
    }

    private fun startDownload(downloadPath: String?, destinationPath: String?, title: String?) {
        try {
            val uri = Uri.parse(downloadPath)
            val request = DownloadManager.Request(uri)
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setTitle(title)
            request.setVisibleInDownloadsUi(true)
            // The saved file is named after the URL's last path segment, inside the given public
            // directory.
            request.setDestinationInExternalPublicDir(destinationPath, uri.lastPathSegment)
            val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
        } catch (e: Exception) {
            // Failures are only logged, and only when the exception carries a message, so a
            // failure without a message passes silently.
            if (!e.message.isNullOrEmpty()) {
                Log.e("Passbook: ", e.message ?: "ERROR PASSBOOK")
            }
        }

    }

    companion object {
        private val DOWNLOAD_PATH = "download_path"
        private val DESTINATION_PATH = "destination_path"
        private val TITLE = "title"

        fun getDownloadService(@NonNull callingClassContext: Context, @NonNull downloadPath: String, @NonNull destinationPath: String, @NonNull title: String): Intent {
            return Intent(callingClassContext, DownloadService::class.java)
                    .putExtra(DOWNLOAD_PATH, downloadPath)
                    .putExtra(DESTINATION_PATH, destinationPath)
                    .putExtra(TITLE, title)
        }
    }
}
