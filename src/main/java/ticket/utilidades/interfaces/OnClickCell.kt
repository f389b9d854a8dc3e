package ticket.utilidades.interfaces

/**
 * A screen whose menu cells report the id of the cell tapped.
 */
interface OnClickCell {
    fun onClick(id: String?)
}
