package ticket.ui.purchase.purchase.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ticket.app.api.LorlavanApi;

/**
 * Each get() returns a new PaymentInteractor with lorlavanApi already set. Nothing is cached between
 * calls.
 */
@DaggerGenerated
public final class PaymentInteractor_Factory implements Factory<PaymentInteractor> {
    private final Provider<LorlavanApi> lorlavanApiProvider;

    public PaymentInteractor_Factory(Provider<LorlavanApi> lorlavanApiProvider) {
        this.lorlavanApiProvider = lorlavanApiProvider;
    }

    @Override
    public PaymentInteractor get() {
        // The no-argument constructor runs before injection, so lorlavanApi is still null inside the
        // constructor.
        PaymentInteractor instance = newInstance();
        PaymentInteractor_MembersInjector.injectLorlavanApi(instance, lorlavanApiProvider.get());
        return instance;
    }

    public static PaymentInteractor_Factory create(Provider<LorlavanApi> lorlavanApiProvider) {
        return new PaymentInteractor_Factory(lorlavanApiProvider);
    }

    /**
     * Returns an instance with lorlavanApi unset. The caller must inject it, as
     * DaggerPaymentComponent does.
     */
    public static PaymentInteractor newInstance() {
        return new PaymentInteractor();
    }
}
