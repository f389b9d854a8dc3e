/*
 * Supplies PassbookPresenter objects through a no-argument constructor and sets none of their
 * fields. The factory itself is a single shared instance from InstanceHolder, and each get() or
 * newInstance() call creates a new presenter.
 */
package ticket.ui.passbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassbookPresenter_Factory implements Factory<PassbookPresenter> {
  @Override
  public PassbookPresenter get() {
    return newInstance();
  }

  public static PassbookPresenter_Factory create() {
    return InstanceHolder.instance();
  }

  public static PassbookPresenter newInstance() {
    return new PassbookPresenter();
  }

  public static final class InstanceHolder {
    /**
     * Created on the holder's first use, so no factory exists until create() is called.
     */
    private static final PassbookPresenter_Factory INSTANCE = new PassbookPresenter_Factory();

    private InstanceHolder() {
    }

    public static PassbookPresenter_Factory instance() {
      return INSTANCE;
    }
  }
}
