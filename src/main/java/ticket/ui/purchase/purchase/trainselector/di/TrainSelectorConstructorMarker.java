package ticket.ui.purchase.purchase.trainselector.di;

// Marker type that selects the public component constructor overload.
public final class TrainSelectorConstructorMarker {}
