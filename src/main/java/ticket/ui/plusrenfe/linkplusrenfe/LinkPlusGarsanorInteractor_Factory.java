/*
 * Supplies LinkPlusGarsanorInteractor objects. create() always returns the one factory held in
 * InstanceHolder, while get() and newInstance() build a new interactor on each call.
 */
package ticket.ui.plusrenfe.linkplusrenfe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LinkPlusGarsanorInteractor_Factory implements Factory<LinkPlusGarsanorInteractor> {
  @Override
  public LinkPlusGarsanorInteractor get() {
    return newInstance();
  }

  public static LinkPlusGarsanorInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkPlusGarsanorInteractor newInstance() {
    return new LinkPlusGarsanorInteractor();
  }

  // The JVM initialises this holder only when INSTANCE is first read, so the shared factory is
  // created lazily and only once.
  public static final class InstanceHolder {
    private static final LinkPlusGarsanorInteractor_Factory INSTANCE = new LinkPlusGarsanorInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
