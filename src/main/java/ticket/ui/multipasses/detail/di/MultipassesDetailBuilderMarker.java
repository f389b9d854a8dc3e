/*
 * Empty type that the detail component Builder's public constructor takes and ignores.
 */
package ticket.ui.multipasses.detail.di;

public final class MultipassesDetailBuilderMarker {
    public MultipassesDetailBuilderMarker() {
        super();
    }
}
