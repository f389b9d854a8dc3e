/*
 * Sets the interactor field of an existing ChangePresenter. injectMembers takes one value from the
 * provider per call and passes it to the static injectInteractor, which assigns the field
 * directly. Both ChangePresenter_Factory and the change component call that static setter without
 * going through the provider.
 */
package ticket.ui.purchase.change;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePresenter_MembersInjector implements MembersInjector<ChangePresenter> {
  private final Provider<ChangeInteractor> interactorProvider;

  public ChangePresenter_MembersInjector(Provider<ChangeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ChangePresenter> create(
      Provider<ChangeInteractor> interactorProvider) {
    return new ChangePresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ChangePresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  // The field is written exactly as given, so whatever the caller passes, null included, is
  // stored.
  @InjectedFieldSignature("ticket.ui.purchase.change.ChangePresenter.interactor")
  public static void injectInteractor(ChangePresenter instance, ChangeInteractor interactor) {
    instance.interactor = interactor;
  }
}
