/*
 * Supplies a new SummaryPresenter on each get() and caches nothing, so two calls give two
 * presenters. Each get() runs the no-argument constructor, then sets interactor from the stored
 * provider.
 */
package ticket.ui.purchase.purchase.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SummaryPresenter_Factory implements Factory<SummaryPresenter> {
    private final Provider<SummaryInteractor> interactorProvider;

    public SummaryPresenter_Factory(Provider<SummaryInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public SummaryPresenter get() {
        // The constructor runs before interactor is set, so code in the constructor cannot use the
        // interactor.
        SummaryPresenter instance = newInstance();
        SummaryPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
        return instance;
    }

    public static SummaryPresenter_Factory create(
            Provider<SummaryInteractor> interactorProvider) {
        return new SummaryPresenter_Factory(interactorProvider);
    }

    public static SummaryPresenter newInstance() {
        return new SummaryPresenter();
    }
}
