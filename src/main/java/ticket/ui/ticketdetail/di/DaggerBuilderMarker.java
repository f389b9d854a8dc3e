/*
 * Empty final class with no fields, methods or constructors.
 */
package ticket.ui.ticketdetail.di;

public final class DaggerBuilderMarker {}
