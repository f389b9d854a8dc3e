/*
 * Wires a MyMultipassesActivity. The Builder takes a non-null AppComponent and activity, build()
 * checks that both were set, and inject() builds a presenter, gives it a new interactor and stores
 * it in the activity. No value is read from the app component and the constructor stores neither
 * argument, so each inject call works only from new objects and separate calls share nothing.
 */
package ticket.ui.multipasses.mymultipasses.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.multipasses.mymultipasses.MyMultipassesActivity;
import ticket.ui.multipasses.mymultipasses.MyMultipassesActivity_MembersInjector;
import ticket.ui.multipasses.mymultipasses.MyMultipassesInteractor;
import ticket.ui.multipasses.mymultipasses.MyMultipassesPresenter;
import ticket.ui.multipasses.mymultipasses.MyMultipassesPresenter_Factory;
import ticket.ui.multipasses.mymultipasses.MyMultipassesPresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMyMultipassesComponent implements MyMultipassesComponent {
  private final DaggerMyMultipassesComponent myMultipassesComponent = this;

  private DaggerMyMultipassesComponent(AppComponent appComponentParam,
      MyMultipassesActivity activityParam) {
  }

  public static MyMultipassesComponent.Builder builder() {
    return new Builder();
  }

  private MyMultipassesPresenter myMultipassesPresenter() {
    // Creates a new presenter on every call, so two inject calls, even on the same activity, leave
    // it with different presenter instances.
    return injectMyMultipassesPresenter(MyMultipassesPresenter_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private MyMultipassesActivity injectMyMultipassesActivity(MyMultipassesActivity instance) {
    MyMultipassesActivity_MembersInjector.injectPresenter(instance, myMultipassesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyMultipassesPresenter injectMyMultipassesPresenter(MyMultipassesPresenter instance) {
    // Constructs the interactor directly rather than through MyMultipassesInteractor_Factory,
    // giving each presenter its own instance.
    MyMultipassesPresenter_MembersInjector.injectInteractor(instance, new MyMultipassesInteractor());
    return instance;
  }

  @Override
  public void inject(MyMultipassesActivity activity) {
    injectMyMultipassesActivity(activity);
  }

  public static final class Builder implements MyMultipassesComponent.Builder {
    private AppComponent appComponent;

    private MyMultipassesActivity activity;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(MyMultipassesActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyMultipassesComponent build() {
      // Both builder calls are required; a missing one raises IllegalStateException that names the
      // missing type.
      Preconditions.checkBuilderRequirement(activity, MyMultipassesActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyMultipassesComponent(appComponent, activity);
    }
  }
}
