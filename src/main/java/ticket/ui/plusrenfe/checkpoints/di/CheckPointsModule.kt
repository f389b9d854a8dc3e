/*
 * Declares an empty class with no members or annotations.
 */
package ticket.ui.plusrenfe.checkpoints.di

class CheckPointsModule  {
}
