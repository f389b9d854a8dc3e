/*
 * Writes the QR API into the qrapi field of an existing MovilPayInteractor. injectMembers fetches
 * a value from the provider on every call. The static injectQrapi lets a factory or component set
 * the field from a value it already holds, and it performs no null check.
 */
package ticket.ui.movilpay;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.QRApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MovilPayInteractor_MembersInjector implements MembersInjector<MovilPayInteractor> {
  private final Provider<QRApi> qrapiProvider;

  public MovilPayInteractor_MembersInjector(Provider<QRApi> qrapiProvider) {
    this.qrapiProvider = qrapiProvider;
  }

  public static MembersInjector<MovilPayInteractor> create(Provider<QRApi> qrapiProvider) {
    return new MovilPayInteractor_MembersInjector(qrapiProvider);
  }

  @Override
  public void injectMembers(MovilPayInteractor instance) {
    injectQrapi(instance, qrapiProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.movilpay.MovilPayInteractor.qrapi")
  public static void injectQrapi(MovilPayInteractor instance, QRApi qrapi) {
    instance.qrapi = qrapi;
  }
}
