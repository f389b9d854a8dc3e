/*
 * Three states of an ancillary row button, each selecting its click action.
 */
package ticket.ui.ancillary.adapter

enum class ButtonState {
    ENABLED,
    TO_REMOVE,
    DISABLED
}
