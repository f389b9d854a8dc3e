package ticket.ui.configuration.di;

/**
 * Marker type that only tells constructor overloads apart.
 */
public final class ConfigurationListenerToken { }
