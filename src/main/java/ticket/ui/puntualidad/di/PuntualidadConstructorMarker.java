package ticket.ui.puntualidad.di;

/**
 * ClassName PuntualidadConstructorMarker is Constructor marker class
 */
public final class PuntualidadConstructorMarker {
}
