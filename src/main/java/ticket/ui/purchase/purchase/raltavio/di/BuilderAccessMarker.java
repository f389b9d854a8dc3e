package ticket.ui.purchase.purchase.raltavio.di;

// Parameter type of the builder's accessor constructor.
public final class BuilderAccessMarker
{
}
