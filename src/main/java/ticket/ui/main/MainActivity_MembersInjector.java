/*
 * Sets MainActivity's presenter field to the given MainPresenter when Dagger injects that screen's
 * members.
 */
package ticket.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class MainActivity_MembersInjector {

  @InjectedFieldSignature("ticket.ui.main.MainActivity.presenter")
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
