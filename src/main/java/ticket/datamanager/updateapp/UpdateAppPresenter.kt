/*
 * Fetches update data on the IO dispatcher, then shows the main activity's update popup on the
 * main thread.
 */
package ticket.datamanager.updateapp

import android.os.Build

import androidx.annotation.RequiresApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ticket.ui.main.MainActivity

class UpdateAppPresenter(val view: MainActivity) {

    @RequiresApi(Build.VERSION_CODES.N)
    suspend fun loadAppUpdate(scope: CoroutineScope) {
        // Returns at once after launching and does not wait for the fetch.
        scope.launch(Dispatchers.IO) {
            val resultFromGet = UpdateAppDataManager.getAppUpdate()
            withContext(Dispatchers.Main) {
                // A null result shows the popup with empty text. Non-empty content shows it with
                // that content. A result whose content is empty or null shows nothing.
                if (resultFromGet == null){
                    view.showPopUpDownloadNewApp("")
                }
                if (resultFromGet?.content?.isNotEmpty() == true){
                    view.showPopUpDownloadNewApp(resultFromGet?.content)
                }
            }
        }
    }

}
