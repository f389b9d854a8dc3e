/*
 * The component is built through Builder, and build() succeeds only once both an AppComponent and
 * a PaymentActivity have been supplied. The component then keeps only the AppComponent. inject
 * builds the object graph by hand, innermost first: an interactor gets its LorlavanApi, a
 * presenter gets that interactor, and the activity passed to inject gets that presenter.
 */
package ticket.ui.purchase.purchase.payment.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.purchase.purchase.payment.PaymentActivity;
import ticket.ui.purchase.purchase.payment.PaymentActivity_MembersInjector;
import ticket.ui.purchase.purchase.payment.PaymentInteractor;
import ticket.ui.purchase.purchase.payment.PaymentInteractor_Factory;
import ticket.ui.purchase.purchase.payment.PaymentInteractor_MembersInjector;
import ticket.ui.purchase.purchase.payment.PaymentPresenter;
import ticket.ui.purchase.purchase.payment.PaymentPresenter_Factory;
import ticket.ui.purchase.purchase.payment.PaymentPresenter_MembersInjector;

/**
 * Wires the chain PaymentActivity, then PaymentPresenter, then PaymentInteractor, then LorlavanApi.
 * Nothing is scoped: each inject call builds a new presenter and interactor. Only LorlavanApi comes
 * from AppComponent.
 */
@DaggerGenerated
public final class DaggerPaymentComponent implements PaymentComponent {
    private final AppComponent appComponent;

    private final DaggerPaymentComponent paymentComponent = this;

    private DaggerPaymentComponent(AppComponent appComponentParam,
        PaymentActivity paymentActivityParam) {
        this.appComponent = appComponentParam;
    }

    /**
     * Builder.build() calls this public constructor. The PaymentComponentMarker argument only
     * selects this overload, and build passes null for it.
     */
    public DaggerPaymentComponent(AppComponent appComponentParam,
        PaymentActivity paymentActivityParam, PaymentComponentMarker marker) {
        this(appComponentParam, paymentActivityParam);
    }

    public static PaymentComponent.Builder builder() {
        // Passes null as the marker; the Builder constructor never reads its marker, so null is
        // enough to reach it.
        return new Builder(null);
    }

    @Override
    public void inject(PaymentActivity activity) {
        injectPaymentActivity(activity);
    }

    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
        PaymentActivity_MembersInjector.injectPresenter(instance, paymentPresenter());
        return instance;
    }

    /**
     * Each call builds a new presenter and, through injectPaymentPresenter, a new interactor, so
     * injecting two activities gives them separate presenters and interactors.
     */
    private PaymentPresenter paymentPresenter() {
        return injectPaymentPresenter(PaymentPresenter_Factory.newInstance());
    }

    private PaymentPresenter injectPaymentPresenter(PaymentPresenter instance) {
        PaymentPresenter_MembersInjector.injectInteractor(instance, paymentInteractor());
        return instance;
    }

    private PaymentInteractor paymentInteractor() {
        // newInstance leaves lorlavanApi unset, so injectPaymentInteractor must run on the
        // instance before it is handed on.
        return injectPaymentInteractor(PaymentInteractor_Factory.newInstance());
    }

    private PaymentInteractor injectPaymentInteractor(PaymentInteractor instance) {
        // Throws if AppComponent.getLorlavanApi() returns null, so the interactor never receives a
        // null LorlavanApi from this path.
        PaymentInteractor_MembersInjector.injectLorlavanApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getLorlavanApi()));
        return instance;
    }

    public static final class Builder implements PaymentComponent.Builder {
        private AppComponent appComponent;

        private PaymentActivity activity;

        private Builder() {}

        public Builder(PaymentBuilderMarker marker) {
            this();
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once, so build() can report a missing AppComponent only when this
            // setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder activity(PaymentActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public PaymentComponent build() {
            // activity is checked before appComponent, so when both are missing the error names
            // PaymentActivity.
            Preconditions.checkBuilderRequirement(activity, PaymentActivity.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPaymentComponent(appComponent, activity, null);
        }
    }
}
