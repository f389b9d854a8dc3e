/*
 * Supplies a new PaymentPresenter on each get() and caches nothing, so two calls give two
 * presenters. Each get() runs the no-argument constructor, then sets interactor from the stored
 * provider.
 */
package ticket.ui.purchase.purchase.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
    private final Provider<PaymentInteractor> interactorProvider;

    public PaymentPresenter_Factory(Provider<PaymentInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public PaymentPresenter get() {
        // The constructor runs before interactor is set, so code in the constructor cannot use the
        // interactor.
        PaymentPresenter instance = newInstance();
        PaymentPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
        return instance;
    }

    public static PaymentPresenter_Factory create(
            Provider<PaymentInteractor> interactorProvider) {
        return new PaymentPresenter_Factory(interactorProvider);
    }

    public static PaymentPresenter newInstance() {
        return new PaymentPresenter();
    }
}
