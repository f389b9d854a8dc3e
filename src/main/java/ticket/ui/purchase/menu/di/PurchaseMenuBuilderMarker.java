package ticket.ui.purchase.menu.di;

/**
 * Tag type selecting the public constructor of the component builder.
 */
public final class PurchaseMenuBuilderMarker {
}
