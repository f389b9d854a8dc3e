/*
 * Sets the presenter field on a PaymentActivity that already exists. injectMembers takes the value
 * from the stored provider, and DaggerPaymentComponent calls the static injectPresenter directly
 * with a presenter it has built.
 */
package ticket.ui.purchase.purchase.payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
    private final Provider<PaymentPresenter> presenterProvider;

    public PaymentActivity_MembersInjector(Provider<PaymentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentActivity> create(
            Provider<PaymentPresenter> presenterProvider) {
        return new PaymentActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaymentActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("ticket.ui.purchase.purchase.payment.PaymentActivity.presenter")
    public static void injectPresenter(PaymentActivity instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }
}
