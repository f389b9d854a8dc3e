/*
 * Keeps one provider for QRApi and one for LorlavanApi so that injectMembers can fill an
 * interactor built elsewhere, reading each provider once per call. The static setters take values
 * directly and do no null check.
 */
package ticket.ui.purchase.purchase.summary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.QRApi;
import ticket.app.api.LorlavanApi;

/**
 * Sets qrApi and lorlavanApi on an existing SummaryInteractor. The static setters are shared with
 * SummaryInteractor_Factory, so both paths write the same fields.
 */
@DaggerGenerated
public final class SummaryInteractor_MembersInjector implements MembersInjector<SummaryInteractor> {
    private final Provider<QRApi> qrApiProvider;

    private final Provider<LorlavanApi> lorlavanApiProvider;

    public SummaryInteractor_MembersInjector(Provider<QRApi> qrApiProvider,
        Provider<LorlavanApi> lorlavanApiProvider) {
        this.qrApiProvider = qrApiProvider;
        this.lorlavanApiProvider = lorlavanApiProvider;
    }

    public static MembersInjector<SummaryInteractor> create(Provider<QRApi> qrApiProvider,
        Provider<LorlavanApi> lorlavanApiProvider) {
        return new SummaryInteractor_MembersInjector(qrApiProvider, lorlavanApiProvider)
        ;
    }

    /**
     * Repeated calls replace both fields with whatever the providers return next.
     */
    @Override
    public void injectMembers(SummaryInteractor instance) {
        // qrApi is written first, so if lorlavanApiProvider throws, the instance keeps the new
        // qrApi while lorlavanApi stays unchanged.
        injectQrApi(instance, qrApiProvider.get());
        injectLorlavanApi(instance, lorlavanApiProvider.get());
    }

    @InjectedFieldSignature("ticket.ui.purchase.purchase.summary.SummaryInteractor.qrApi")
    public static void injectQrApi(SummaryInteractor instance, QRApi qrApi) {
        instance.qrApi = qrApi;
    }

    @InjectedFieldSignature("ticket.ui.purchase.purchase.summary.SummaryInteractor.lorlavanApi")
    public static void injectLorlavanApi(SummaryInteractor instance, LorlavanApi lorlavanApi) {
        instance.lorlavanApi = lorlavanApi;
    }
}
