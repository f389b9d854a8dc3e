/*
 * Mutable holder for device info, stack trace and error message; all start null.
 */
package ticket.app.log

class ApplicationError {
    var mDeviceInfo: String? = null
    var mStackTrace: String? = null
    var mErrorMessage: String? = null
}
