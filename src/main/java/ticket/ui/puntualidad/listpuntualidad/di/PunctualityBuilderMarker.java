package ticket.ui.puntualidad.listpuntualidad.di;

/**
 * Parameter type of the generated component builder's public constructor.
 */
public final class PunctualityBuilderMarker {
}
