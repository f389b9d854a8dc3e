/*
 * Mediates between MovilPayActivity and MovilPayInteractor. bindView must run first, since it sets
 * the lateinit activity reference and points the interactor back at this presenter. Later calls
 * forward pay requests to the interactor. A tap on the QR image checks the camera permission
 * before opening ScanActivity.
 */
package ticket.ui.movilpay

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.dialog.LoadingManager
import ticket.ui.movilpay.qr.ScanActivity

class MovilPayPresenter @Inject constructor() {
    @Inject
    lateinit var interactor: MovilPayInteractor

    lateinit var movilPayActivity: MovilPayActivity


    private fun onBackClicked() {
        movilPayActivity.onBackPressed()
    }
    fun bindView(activity: MovilPayActivity) {
        movilPayActivity = activity
        interactor.presenter = this
    }
    fun initView() {

    }

    fun callMovilPay() {
        interactor.callMovilPay(this!!.movilPayActivity)
    }
    fun makeRequest() {
        ActivityCompat.requestPermissions(movilPayActivity, arrayOf(Manifest.permission.CAMERA), 101);
    }


    /**
     * The permission request is asynchronous, so when permission is missing the second check fails
     * on the same tap. The scanner then opens only on a later tap after the user grants it, and
     * request code 101 is not handled in this class.
     */
    fun onclick(id: Int) {
        when (id) {
            R.id.qr_ticket_purchase -> {
                if (ContextCompat.checkSelfPermission(this!!.movilPayActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    makeRequest()
                }
                if (ContextCompat.checkSelfPermission(this!!.movilPayActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(movilPayActivity, ScanActivity::class.java)
                    movilPayActivity.startActivity(intent)
                }
            }
        }
    }


    /**
     * Shows the default loading dialog with the cargando text over the bound activity.
     */
    fun showLoading() {
        var message =
            movilPayActivity.applicationContext.getString(R.string.cargando)
        LoadingManager.defaultLoading(movilPayActivity, true, message)
    }

}
