/*
 * Sets the presenter field of a MovilPayActivity that already exists, because Android creates
 * activities itself and Dagger cannot build them through a constructor. injectMembers asks the
 * provider for a presenter on every call. Injecting twice can therefore replace the field with a
 * different object, depending on the provider.
 */
package ticket.ui.movilpay;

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
public final class MovilPayActivity_MembersInjector implements MembersInjector<MovilPayActivity> {
  private final Provider<MovilPayPresenter> presenterProvider;

  public MovilPayActivity_MembersInjector(Provider<MovilPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MovilPayActivity> create(
      Provider<MovilPayPresenter> presenterProvider) {
    return new MovilPayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MovilPayActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.movilpay.MovilPayActivity.presenter")
  public static void injectPresenter(MovilPayActivity instance, MovilPayPresenter presenter) {
    instance.presenter = presenter;
  }
}
