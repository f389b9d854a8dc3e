/*
 * Keeps a LorlavanApi provider so that injectMembers can fill an interactor built somewhere else.
 * The factory and the component skip this provider and hand a value they already hold to the
 * static setter.
 */
package ticket.ui.purchase.purchase.payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.LorlavanApi;

/**
 * Fills lorlavanApi on an existing PaymentInteractor. The static injectLorlavanApi is shared with
 * PaymentInteractor_Factory and DaggerPaymentComponent, so every path writes the same field.
 */
@DaggerGenerated
public final class PaymentInteractor_MembersInjector implements MembersInjector<PaymentInteractor> {
    private final Provider<LorlavanApi> lorlavanApiProvider;

    public PaymentInteractor_MembersInjector(Provider<LorlavanApi> lorlavanApiProvider) {
        this.lorlavanApiProvider = lorlavanApiProvider;
    }

    public static MembersInjector<PaymentInteractor> create(
            Provider<LorlavanApi> lorlavanApiProvider) {
        return new PaymentInteractor_MembersInjector(lorlavanApiProvider);
    }

    @Override
    public void injectMembers(PaymentInteractor instance) {
        // Each call asks the provider again, so injecting the same interactor twice replaces
        // lorlavanApi with whatever the provider returns next.
        injectLorlavanApi(instance, lorlavanApiProvider.get());
    }

    @InjectedFieldSignature("ticket.ui.purchase.purchase.payment.PaymentInteractor.lorlavanApi")
    public static void injectLorlavanApi(PaymentInteractor instance, LorlavanApi lorlavanApi) {
        instance.lorlavanApi = lorlavanApi;
    }
}
