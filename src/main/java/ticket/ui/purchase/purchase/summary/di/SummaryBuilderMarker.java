package ticket.ui.purchase.purchase.summary.di;

// Marker type that selects the public Builder constructor overload.
public final class SummaryBuilderMarker {}
