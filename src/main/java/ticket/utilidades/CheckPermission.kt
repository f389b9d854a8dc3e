/*
 * Checks and requests external storage access. Both functions test only READ_EXTERNAL_STORAGE,
 * while the request asks for write and read together. The user's answer arrives in the activity's
 * onRequestPermissionsResult with request code 2909.
 */
package ticket.utilidades

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object CheckPermission {

    /**
     * True when read access is granted; write access is not checked.
     */
    fun checkReadAndWritePermission(activity: Activity) =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun requestReadAndWriteReadPermission(activity: Activity) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Runs only while read access is missing, so nothing is asked when read is granted but
            // write is not.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                2909
            )
        }
    }

}
