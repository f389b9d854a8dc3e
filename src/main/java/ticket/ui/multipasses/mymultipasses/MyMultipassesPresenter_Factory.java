/*
 * Builds MyMultipassesPresenter objects by calling the no-argument constructor and then writing
 * the interactor field, pulling a new value from the provider on each get().
 */
package ticket.ui.multipasses.mymultipasses;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyMultipassesPresenter_Factory implements Factory<MyMultipassesPresenter> {
  private final Provider<MyMultipassesInteractor> interactorProvider;

  public MyMultipassesPresenter_Factory(Provider<MyMultipassesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MyMultipassesPresenter get() {
    MyMultipassesPresenter instance = newInstance();
    // Field injection happens after construction, so the presenter's constructor runs while the
    // interactor is still null.
    MyMultipassesPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static MyMultipassesPresenter_Factory create(
      Provider<MyMultipassesInteractor> interactorProvider) {
    return new MyMultipassesPresenter_Factory(interactorProvider);
  }

  // Returns a presenter with no interactor set; callers such as DaggerMyMultipassesComponent
  // inject it themselves afterwards.
  public static MyMultipassesPresenter newInstance() {
    return new MyMultipassesPresenter();
  }
}
