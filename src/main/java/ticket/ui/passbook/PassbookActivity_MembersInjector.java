/*
 * Sets the presenter field of a PassbookActivity from a Provider. injectMembers asks the provider
 * for one presenter per call and hands it to the static injectPresenter, which components can also
 * call directly with a presenter they built themselves.
 */
package ticket.ui.passbook;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassbookActivity_MembersInjector implements MembersInjector<PassbookActivity> {
  private final Provider<PassbookPresenter> presenterProvider;

  public PassbookActivity_MembersInjector(Provider<PassbookPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PassbookActivity> create(
      Provider<PassbookPresenter> presenterProvider) {
    return new PassbookActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PassbookActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation records which field this method writes; the direct assignment works only while
  // presenter stays visible to this class in the same package.
  @InjectedFieldSignature("ticket.ui.passbook.PassbookActivity.presenter")
  public static void injectPresenter(PassbookActivity instance, PassbookPresenter presenter) {
    instance.presenter = presenter;
  }
}
