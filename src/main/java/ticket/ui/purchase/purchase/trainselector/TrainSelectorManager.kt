/*
 * Declares TrainSelectorManager as an interface with no members.
 */
package ticket.ui.purchase.purchase.trainselector

interface TrainSelectorManager {
}
