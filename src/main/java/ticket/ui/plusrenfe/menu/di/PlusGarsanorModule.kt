/*
 * Declares an empty class with no members, annotations or bindings.
 */
package ticket.ui.plusrenfe.menu.di

class PlusGarsanorModule
