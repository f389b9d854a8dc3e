package ticket.ui.puntualidad.di;

/**
 * ClassName PuntualidadBuilderMarker is Builder marker class
 */
public final class PuntualidadBuilderMarker {
}
