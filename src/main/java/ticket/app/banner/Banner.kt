/*
 * Fetches banner data off the main thread and, on success, asks the main activity's presenter to
 * show it. bannerThread launches on the main dispatcher and calls bannerTask, which runs on IO and
 * reduces the outcome to Constants.OK or an error message. The loading indicator is dismissed
 * either way.
 */
package ticket.app.banner

import android.app.Activity
import com.garsanor.wsm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.banner.BannerConstructor
import ticket.datamanager.banner.BannerSvcImpl
import ticket.datamanager.banner.model.BannerInBean
import ticket.datamanager.banner.model.BannerOutBean
import ticket.ui.main.MainActivity
import ticket.utilidades.WSMException
import kotlin.coroutines.CoroutineContext

class Banner: CoroutineScope {

    private var job: Job = Job()
    var exception: WSMException? = null

    companion object{
        /**
         * Shared by all Banner instances, so the last fetched result stays readable after this
         * instance is gone.
         */
        var bannerOutBean: BannerOutBean? = null
    }

    private suspend fun bannerTask(activity: Activity): String {
        return withContext(Dispatchers.IO) {
            exception = null
            try {

                val bannerInBean: BannerInBean? = BannerConstructor().construirBannerInBean(null, null, null)

                bannerOutBean = BannerSvcImpl.bannerWSService(bannerInBean, activity)

            } catch (e: WSMException) {
                exception = e
            }
            when {

                (exception == null && bannerOutBean != null) -> {
                    // A response with a non-empty errorDescription counts as failure, and that
                    // text becomes the result.
                    if (bannerOutBean!!.errorDescription!= null &&
                        !bannerOutBean!!.errorDescription!!.isEmpty()) {

                        bannerOutBean!!.errorDescription!!

                    } else {
                        Constants.OK

                    }
                }

                else -> exception?.let {

                    // Description wins over message, and the retry text is used when neither is
                    // set; with no exception but a null bannerOutBean, the let is skipped and the
                    // elvis below gives the same fallback.
                    if (exception!!.message == null && exception!!.description == null) {

                        activity.getString(R.string.tryLater)

                    } else {
                        exception!!.description ?: exception!!.message!!

                    }
                } ?: activity.getString(R.string.tryLater)

            }

        }

    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun bannerThread(activity: Activity): Job {

        return launch {

            val result = bannerTask(activity)

            LoadingManager.dismiss()

            // Only an exact OK shows the banner; the cast throws ClassCastException unless
            // activity is a MainActivity.
            if (result.contentEquals(Constants.OK)) {

                (activity as MainActivity).presenter.setBanner()

            }

        }
    }


    fun cancel(){
        job.cancel()
    }
}
