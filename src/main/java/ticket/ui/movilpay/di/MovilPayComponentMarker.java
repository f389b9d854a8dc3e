package ticket.ui.movilpay.di;

// Marker type used only to select the builder's public constructor.
public final class MovilPayComponentMarker {

}
