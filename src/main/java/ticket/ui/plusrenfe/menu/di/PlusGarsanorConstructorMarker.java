package ticket.ui.plusrenfe.menu.di;

/**
 * ClassName PlusGarsanorConstructorMarker is Constructor marker class
 */
public final class PlusGarsanorConstructorMarker {
}
