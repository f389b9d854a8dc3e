/*
 * Fills the interactor field of a SummaryPresenter that already exists. injectMembers takes the
 * value from the provider given to create, and SummaryPresenter_Factory calls the static
 * injectInteractor with a value it has already obtained.
 */
package ticket.ui.purchase.purchase.summary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SummaryPresenter_MembersInjector implements MembersInjector<SummaryPresenter> {
    private final Provider<SummaryInteractor> interactorProvider;

    public SummaryPresenter_MembersInjector(Provider<SummaryInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<SummaryPresenter> create(
            Provider<SummaryInteractor> interactorProvider) {
        return new SummaryPresenter_MembersInjector(interactorProvider);
    }

    @Override
    public void injectMembers(SummaryPresenter instance) {
        injectInteractor(instance, interactorProvider.get());
    }

    @InjectedFieldSignature("ticket.ui.purchase.purchase.summary.SummaryPresenter.interactor")
    public static void injectInteractor(SummaryPresenter instance, SummaryInteractor interactor) {
        instance.interactor = interactor;
    }
}
