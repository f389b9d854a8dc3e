package ticket.ui.help.di;

/**
 * Marker type that only tells constructor overloads apart.
 */
public final class HelpListenerToken { }
