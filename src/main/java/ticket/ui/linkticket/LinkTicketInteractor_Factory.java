/*
 * Supplies LinkTicketInteractor objects through one shared factory: create returns the single
 * InstanceHolder factory, and each get call builds a new interactor through newInstance, so no
 * interactor is handed out twice.
 */
package ticket.ui.linkticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LinkTicketInteractor_Factory implements Factory<LinkTicketInteractor> {
  @Override
  public LinkTicketInteractor get() {
    return newInstance();
  }

  public static LinkTicketInteractor_Factory create() {
    return InstanceHolder.instance();
  }

  public static LinkTicketInteractor newInstance() {
    return new LinkTicketInteractor();
  }

  /**
   * The holder class delays creating the shared factory until instance is first called.
   */
  public static final class InstanceHolder {
    private static final LinkTicketInteractor_Factory INSTANCE = new LinkTicketInteractor_Factory();

    private InstanceHolder() {}

    public static LinkTicketInteractor_Factory instance() {
      return INSTANCE;
    }
  }
}
