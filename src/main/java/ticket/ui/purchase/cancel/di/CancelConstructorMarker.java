package ticket.ui.purchase.cancel.di;

/**
 * Parameter type of the generated component's public constructor.
 */
public final class CancelConstructorMarker {
}
