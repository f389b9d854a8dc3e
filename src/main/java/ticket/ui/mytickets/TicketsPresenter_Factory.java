/*
 * Creates TicketsPresenter objects in two steps, construction with no arguments and then
 * interactor field injection, taking a fresh interactor from the provider on every get().
 */
package ticket.ui.mytickets;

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
public final class TicketsPresenter_Factory implements Factory<TicketsPresenter> {
  private final Provider<TicketsInteractor> interactorProvider;

  public TicketsPresenter_Factory(Provider<TicketsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TicketsPresenter get() {
    TicketsPresenter instance = newInstance();
    // Reuses the members injector's static setter, so factory-built and member-injected presenters
    // receive the interactor the same way.
    TicketsPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static TicketsPresenter_Factory create(Provider<TicketsInteractor> interactorProvider) {
    return new TicketsPresenter_Factory(interactorProvider);
  }

  // Leaves the interactor unset, so callers of newInstance must inject it themselves, as get()
  // does.
  public static TicketsPresenter newInstance() {
    return new TicketsPresenter();
  }
}
