/*
 * Supplies MovilPayInteractor objects to Dagger. Each get builds a new interactor and sets its
 * qrapi field from the provider before returning it. newInstance alone returns an interactor whose
 * qrapi is still unset, so its caller has to set that field, as
 * MovilPayInteractor_MembersInjector.injectQrapi does.
 */
package ticket.ui.movilpay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ticket.app.api.QRApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MovilPayInteractor_Factory implements Factory<MovilPayInteractor> {
  private final Provider<QRApi> qrapiProvider;

  public MovilPayInteractor_Factory(Provider<QRApi> qrapiProvider) {
    this.qrapiProvider = qrapiProvider;
  }

  @Override
  public MovilPayInteractor get() {
    MovilPayInteractor instance = newInstance();
    MovilPayInteractor_MembersInjector.injectQrapi(instance, qrapiProvider.get());
    return instance;
  }

  public static MovilPayInteractor_Factory create(Provider<QRApi> qrapiProvider) {
    return new MovilPayInteractor_Factory(qrapiProvider);
  }

  public static MovilPayInteractor newInstance() {
    return new MovilPayInteractor();
  }
}
