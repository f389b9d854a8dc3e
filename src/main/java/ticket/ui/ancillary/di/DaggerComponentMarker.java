/*
 * Declares an empty final class holding no state or behavior.
 */
package ticket.ui.ancillary.di;

public final class DaggerComponentMarker {
}
