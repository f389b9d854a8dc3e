package ticket.ui.purchase.purchase.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ticket.app.api.QRApi;
import ticket.app.api.LorlavanApi;

/**
 * Each get() builds a new SummaryInteractor with qrApi and lorlavanApi both set. No instance is
 * cached.
 */
@DaggerGenerated
public final class SummaryInteractor_Factory implements Factory<SummaryInteractor> {
    private final Provider<QRApi> qrApiProvider;

    private final Provider<LorlavanApi> lorlavanApiProvider;

    public SummaryInteractor_Factory(Provider<QRApi> qrApiProvider,
        Provider<LorlavanApi> lorlavanApiProvider) {
        this.qrApiProvider = qrApiProvider;
        this.lorlavanApiProvider = lorlavanApiProvider;
    }

    @Override
    public SummaryInteractor get() {
        // The constructor runs before either field is set, so it cannot use qrApi or lorlavanApi.
        SummaryInteractor instance = newInstance();
        // qrApi is set before lorlavanApi. If either provider throws, the half-filled instance is
        // never returned.
        SummaryInteractor_MembersInjector.injectQrApi(instance, qrApiProvider.get());
        SummaryInteractor_MembersInjector.injectLorlavanApi(instance, lorlavanApiProvider.get());
        return instance;
    }

    public static SummaryInteractor_Factory create(Provider<QRApi> qrApiProvider,
        Provider<LorlavanApi> lorlavanApiProvider) {
        return new SummaryInteractor_Factory(qrApiProvider, lorlavanApiProvider);
    }

    public static SummaryInteractor newInstance() {
        return new SummaryInteractor();
    }
}
