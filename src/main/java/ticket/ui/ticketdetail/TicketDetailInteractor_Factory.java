/*
 * Supplies TicketDetailInteractor objects through a factory with no inputs: each get() builds a
 * new interactor, while create() returns one shared factory.
 */
package ticket.ui.ticketdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TicketDetailInteractor_Factory implements Factory<TicketDetailInteractor> {
  @Override
  public TicketDetailInteractor get() {
    return newInstance();
  }

  public static TicketDetailInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketDetailInteractor newInstance() {
    return new TicketDetailInteractor();
  }

  /**
   * The holder is initialized once, by the JVM, when create() first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final TicketDetailInteractor_Factory INSTANCE = new TicketDetailInteractor_Factory();

    private InstanceHolder() {}
  }
}
