package ticket.ui.movilpay.di;

// Marker type used only to select the component's public constructor.
public final class MovilPayBuilderMarker {

}
