/*
 * Empty type; DaggerPassbookComponent.Builder's public constructor takes it to tell overloads
 * apart.
 */
package ticket.ui.passbook.di;

public final class PassbookBuilderMarker {}
