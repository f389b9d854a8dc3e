/*
 * Empty type that the detail component's public constructor takes but does not use.
 */
package ticket.ui.multipasses.detail.di;

public final class MultipassesDetailInjectorMarker {
    public MultipassesDetailInjectorMarker() {
        super();
    }
}
