/*
 * Empty type; DaggerTicketsComponent's public constructor takes it to tell overloads apart.
 */
package ticket.ui.mytickets.di;

public final class TicketsConstructorMarker {}
