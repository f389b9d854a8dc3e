/*
 * Writes the interactor field of a MyMultipassesPresenter in one of two ways: injectMembers takes
 * it from the stored Provider, and the static injectInteractor is called directly by the presenter
 * factory and the component.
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
public final class MyMultipassesPresenter_MembersInjector implements MembersInjector<MyMultipassesPresenter> {
  private final Provider<MyMultipassesInteractor> interactorProvider;

  public MyMultipassesPresenter_MembersInjector(
      Provider<MyMultipassesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<MyMultipassesPresenter> create(
      Provider<MyMultipassesInteractor> interactorProvider) {
    return new MyMultipassesPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(MyMultipassesPresenter instance) {
    // The provider is asked once per call, so injecting the same presenter twice replaces its
    // interactor with whatever the provider returns the second time.
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.multipasses.mymultipasses.MyMultipassesPresenter.interactor")
  public static void injectInteractor(MyMultipassesPresenter instance,
      MyMultipassesInteractor interactor) {
    // This is a plain assignment with no null check, so a null interactor is stored as it is.
    instance.interactor = interactor;
  }
}
