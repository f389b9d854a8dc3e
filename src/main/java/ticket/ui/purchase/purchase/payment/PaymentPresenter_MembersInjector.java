/*
 * Fills the interactor field of a PaymentPresenter that already exists. injectMembers takes the
 * value from the provider given to create, and the static injectInteractor is the one write shared
 * by PaymentPresenter_Factory and DaggerPaymentComponent.
 */
package ticket.ui.purchase.purchase.payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentPresenter_MembersInjector implements MembersInjector<PaymentPresenter> {
    private final Provider<PaymentInteractor> interactorProvider;

    public PaymentPresenter_MembersInjector(Provider<PaymentInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<PaymentPresenter> create(
            Provider<PaymentInteractor> interactorProvider) {
        return new PaymentPresenter_MembersInjector(interactorProvider);
    }

    @Override
    public void injectMembers(PaymentPresenter instance) {
        injectInteractor(instance, interactorProvider.get());
    }

    @InjectedFieldSignature("ticket.ui.purchase.purchase.payment.PaymentPresenter.interactor")
    public static void injectInteractor(PaymentPresenter instance, PaymentInteractor interactor) {
        instance.interactor = interactor;
    }
}
