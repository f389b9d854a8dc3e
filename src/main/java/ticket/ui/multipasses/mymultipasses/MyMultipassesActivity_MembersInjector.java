/*
 * Sets the presenter field on a MyMultipassesActivity in one of two ways: injectMembers takes it
 * from a Provider, and the static injectPresenter lets components pass in a presenter they built
 * themselves.
 */
package ticket.ui.multipasses.mymultipasses;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyMultipassesActivity_MembersInjector implements MembersInjector<MyMultipassesActivity> {
  private final Provider<MyMultipassesPresenter> presenterProvider;

  public MyMultipassesActivity_MembersInjector(Provider<MyMultipassesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyMultipassesActivity> create(
      Provider<MyMultipassesPresenter> presenterProvider) {
    return new MyMultipassesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyMultipassesActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends only on
    // the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.multipasses.mymultipasses.MyMultipassesActivity.presenter")
  public static void injectPresenter(MyMultipassesActivity instance,
      MyMultipassesPresenter presenter) {
    // This is a direct field write, so the presenter field must not be private; any earlier value
    // is overwritten.
    instance.presenter = presenter;
  }
}
