package ticket.ui.purchase.purchase.raltavio.di;

// Parameter type of the component's accessor constructor.
public final class ComponentAccessMarker
{
}
