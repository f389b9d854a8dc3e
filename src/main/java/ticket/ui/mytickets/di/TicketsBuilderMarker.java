/*
 * Empty type; DaggerTicketsComponent.Builder's public constructor takes it to tell overloads
 * apart.
 */
package ticket.ui.mytickets.di;

public final class TicketsBuilderMarker {}
