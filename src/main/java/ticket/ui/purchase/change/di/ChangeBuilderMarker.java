package ticket.ui.purchase.change.di;

/**
 * Tag type selecting the public constructor of the component builder.
 */
public final class ChangeBuilderMarker {
}
