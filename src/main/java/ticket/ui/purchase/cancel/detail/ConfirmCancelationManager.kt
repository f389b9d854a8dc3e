/*
 * Empty singleton object that declares no members or behavior.
 */
package ticket.ui.purchase.cancel.detail

object ConfirmCancelationManager {
}
