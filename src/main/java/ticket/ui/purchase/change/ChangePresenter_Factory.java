/*
 * Builds ChangePresenter objects for Dagger in two steps: newInstance calls the no-argument
 * constructor, then get fills the interactor field through ChangePresenter_MembersInjector with a
 * value taken from the stored provider.
 */
package ticket.ui.purchase.change;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePresenter_Factory implements Factory<ChangePresenter> {
  private final Provider<ChangeInteractor> interactorProvider;

  public ChangePresenter_Factory(Provider<ChangeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChangePresenter get() {
    // newInstance alone leaves the interactor field unset; get is the path that returns a fully
    // wired presenter.
    ChangePresenter instance = newInstance();
    ChangePresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static ChangePresenter_Factory create(Provider<ChangeInteractor> interactorProvider) {
    return new ChangePresenter_Factory(interactorProvider);
  }

  public static ChangePresenter newInstance() {
    return new ChangePresenter();
  }
}
