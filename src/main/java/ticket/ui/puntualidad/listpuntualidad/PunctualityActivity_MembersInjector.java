/*
 * Sets the presenter field of PunctualityActivity. injectMembers takes one presenter from the
 * Provider on each call and passes it to the static injectPresenter, which
 * DaggerPuntualidadTrenesComponent calls directly with a presenter it built itself.
 */
package ticket.ui.puntualidad.listpuntualidad;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PunctualityActivity_MembersInjector implements MembersInjector<PunctualityActivity> {
  private final Provider<PunctualityPresenter> presenterProvider;

  public PunctualityActivity_MembersInjector(Provider<PunctualityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PunctualityActivity> create(
      Provider<PunctualityPresenter> presenterProvider) {
    return new PunctualityActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PunctualityActivity instance) {
    // A new get() runs on every injection, so sharing a presenter between activities depends only
    // on the Provider.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.puntualidad.listpuntualidad.PunctualityActivity.presenter")
  public static void injectPresenter(PunctualityActivity instance,
      PunctualityPresenter presenter) {
    // Plain field write with no null check; the field must be visible from this package.
    instance.presenter = presenter;
  }
}
