/*
 * Empty type that the multipasses Builder's public constructor takes and ignores.
 */
package ticket.ui.multipasses.di;

public final class MultipassesBuilderMarker {
    public MultipassesBuilderMarker() {
        super();
    }
}
