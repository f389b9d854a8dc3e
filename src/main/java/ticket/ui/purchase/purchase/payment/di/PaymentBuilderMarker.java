package ticket.ui.purchase.purchase.payment.di;

// Marker type that selects the accessible DaggerPaymentComponent.Builder constructor.
public final class PaymentBuilderMarker {}
