package ticket.ui.purchase.purchase.summary.di;

// Marker type that selects the public component constructor overload.
public final class SummaryConstructorMarker {}
