/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package ticket.ui.ancillary.di;

public final class DaggerBuilderMarker {
}
