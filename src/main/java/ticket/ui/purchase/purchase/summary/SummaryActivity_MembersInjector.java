/*
 * Fills three fields of an existing SummaryActivity, each from its own provider: presenter,
 * userApi and purchaseApi. injectMembers sets them in that fixed order. Each static setter writes
 * one field and can be called on its own with a value already in hand.
 */
package ticket.ui.purchase.purchase.summary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.PurchaseApi;
import ticket.app.api.UserApi;

@DaggerGenerated
public final class SummaryActivity_MembersInjector implements MembersInjector<SummaryActivity> {
    /**
     * Each of the three providers is asked once per injectMembers call, and no value is cached
     * here.
     */
    private final Provider<SummaryPresenter> presenterProvider;

    private final Provider<UserApi> userApiProvider;

    private final Provider<PurchaseApi> purchaseApiProvider;

    public SummaryActivity_MembersInjector(Provider<SummaryPresenter> presenterProvider,
        Provider<UserApi> userApiProvider, Provider<PurchaseApi> purchaseApiProvider) {
        this.presenterProvider = presenterProvider;
        this.userApiProvider = userApiProvider;
        this.purchaseApiProvider = purchaseApiProvider;
    }

    public static MembersInjector<SummaryActivity> create(Provider<SummaryPresenter> presenterProvider,
        Provider<UserApi> userApiProvider, Provider<PurchaseApi> purchaseApiProvider) {
        return new SummaryActivity_MembersInjector(presenterProvider, userApiProvider, purchaseApiProvider)
        ;
    }

    @Override
    public void injectMembers(SummaryActivity instance) {
        // If a provider throws, the fields before it are already written and the ones after it
        // stay unchanged. For example, a failing userApi provider leaves presenter set but leaves
        // userApi and purchaseApi untouched.
        injectPresenter(instance, presenterProvider.get());
        injectUserApi(instance, userApiProvider.get());
        injectPurchaseApi(instance, purchaseApiProvider.get());
    }

    @InjectedFieldSignature("ticket.ui.purchase.purchase.summary.SummaryActivity.presenter")
    public static void injectPresenter(SummaryActivity instance, SummaryPresenter presenter) {
        instance.presenter = presenter;
    }

    @InjectedFieldSignature("ticket.ui.purchase.purchase.summary.SummaryActivity.userApi")
    public static void injectUserApi(SummaryActivity instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    @InjectedFieldSignature("ticket.ui.purchase.purchase.summary.SummaryActivity.purchaseApi")
    public static void injectPurchaseApi(SummaryActivity instance, PurchaseApi purchaseApi) {
        instance.purchaseApi = purchaseApi;
    }
}
