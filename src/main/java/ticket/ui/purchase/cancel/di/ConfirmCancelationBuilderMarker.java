package ticket.ui.purchase.cancel.di;

/**
 * Parameter type of the generated component builder's public constructor.
 */
public final class ConfirmCancelationBuilderMarker {
}
