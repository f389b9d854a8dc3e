/*
 * Supplies TicketDetailPresenter objects: get() only calls the no-argument constructor and injects
 * nothing, and create() returns one shared factory.
 */
package ticket.ui.ticketdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TicketDetailPresenter_Factory implements Factory<TicketDetailPresenter> {
  @Override
  public TicketDetailPresenter get() {
    return newInstance();
  }

  public static TicketDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketDetailPresenter newInstance() {
    return new TicketDetailPresenter();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final TicketDetailPresenter_Factory INSTANCE = new TicketDetailPresenter_Factory();

    private InstanceHolder() {}
  }
}
