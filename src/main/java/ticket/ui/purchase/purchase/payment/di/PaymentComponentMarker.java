package ticket.ui.purchase.purchase.payment.di;

// Marker type that selects the accessible DaggerPaymentComponent constructor.
public final class PaymentComponentMarker {}
