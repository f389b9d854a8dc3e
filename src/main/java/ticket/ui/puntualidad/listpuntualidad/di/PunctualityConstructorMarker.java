package ticket.ui.puntualidad.listpuntualidad.di;

/**
 * Parameter type of the generated component's public constructor.
 */
public final class PunctualityConstructorMarker {
}
