/*
 * Provides TicketsInteractor objects, which need no dependencies. get() and newInstance() each
 * construct a new one, and create() returns a single shared factory.
 */
package ticket.ui.mytickets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketsInteractor_Factory implements Factory<TicketsInteractor> {
  @Override
  public TicketsInteractor get() {
    return newInstance();
  }

  public static TicketsInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketsInteractor newInstance() {
    return new TicketsInteractor();
  }

  public static final class InstanceHolder {
    /**
     * Created when create() first loads InstanceHolder, which the JVM does once and thread-safely.
     */
    private static final TicketsInteractor_Factory INSTANCE = new TicketsInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
