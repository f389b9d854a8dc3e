/*
 * Declares an empty class with no members or annotations, so it supplies no bindings.
 */
package ticket.ui.plusrenfe.linkplusrenfe.di

class LinkPlusGarsanorModule
