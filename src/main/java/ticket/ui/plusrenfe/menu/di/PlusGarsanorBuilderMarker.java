package ticket.ui.plusrenfe.menu.di;

/**
 * ClassName PlusGarsanorBuilderMarker is Builder marker class
 */
public final class PlusGarsanorBuilderMarker {
}
