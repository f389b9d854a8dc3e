package ticket.ui.movilpay.qr

import android.os.Bundle

import com.google.zxing.Result

import me.dm7.barcodescanner.zxing.ZXingScannerView

import ticket.ui.movilpay.MovilPayRouter
import ticket.utilidades.AppCompat

class ScanActivity : AppCompat(), ZXingScannerView.ResultHandler {

    var mScannerView: ZXingScannerView? = null
    var qrRouter: MovilPayRouter = MovilPayRouter

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        mScannerView = ZXingScannerView(this)   // Programmatically initialize the scanner view
        setContentView(mScannerView)                // Set the scanner view as the content view
    }

    override fun onPause() {
        super.onPause()
        // mScannerView is set in onCreate, which always runs before onPause, so the `!!` holds.
        mScannerView!!.stopCamera()           // Stop camera on pause
    }

    override fun onResume() {
        super.onResume()
        // The handler is registered again on every resume, before the camera starts.
        mScannerView!!.setResultHandler(this) // Register ourselves as a handler for scan results.
        mScannerView!!.startCamera()          // Start camera on resume
    }

    override fun handleResult(rawResult: Result) {
        // Pass the decoded text on, then close the scanner screen.
        qrRouter.launchWithText(this@ScanActivity, rawResult.text)
        onBackPressed()
    }
}
