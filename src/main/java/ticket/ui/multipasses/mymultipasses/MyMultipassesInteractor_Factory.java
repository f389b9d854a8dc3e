/*
 * Supplies MyMultipassesInteractor objects, which need no dependencies. Every get() and
 * newInstance() call constructs a new one, while create() hands back one shared factory.
 */
package ticket.ui.multipasses.mymultipasses;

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
public final class MyMultipassesInteractor_Factory implements Factory<MyMultipassesInteractor> {
  @Override
  public MyMultipassesInteractor get() {
    return newInstance();
  }

  public static MyMultipassesInteractor_Factory create() {
    // The holder class is initialized on first access, so the shared factory is built lazily and
    // exactly once, even with concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  public static MyMultipassesInteractor newInstance() {
    return new MyMultipassesInteractor();
  }

  public static final class InstanceHolder {
    private static final MyMultipassesInteractor_Factory INSTANCE = new MyMultipassesInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
