package ticket.ui.purchase.purchase.trainselector.di;

// Marker type that selects the public Builder constructor overload.
public final class TrainSelectorBuilderMarker {}
