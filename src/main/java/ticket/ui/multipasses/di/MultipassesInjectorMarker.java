/*
 * Empty type that the multipasses component's public constructor takes but does not use.
 */
package ticket.ui.multipasses.di;

public final class MultipassesInjectorMarker {
    public MultipassesInjectorMarker() {
        super();
    }
}
