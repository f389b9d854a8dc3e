/*
 * Fills the presenter field of a BaseActivity from a Provider: injectMembers asks the provider for
 * one presenter per call and hands it to the static injectPresenter, which callers can also use
 * directly with a presenter they already hold.
 */
package ticket.ui.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseActivity_MembersInjector<P> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> presenterProvider;

  public BaseActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P> MembersInjector<BaseActivity<P>> create(Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Each injection makes its own get() call, so whether activities share a presenter depends on
    // the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.base.BaseActivity.presenter")
  public static <P> void injectPresenter(BaseActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
