/*
 * Activity-level component that holds the application component and the AppComponent scope. f()
 * creates a ViewComponent for views, and it supplies the view-model class-name keys in two forms:
 * a() pairs them with ViewModelFactories, and getViewModelComponent() pairs them with
 * ViewModelGraphBuilder. FragmentInjector delegates both calls here. Each call builds its key list
 * and factory anew.
 */
package app.di2;

import app.di.ViewModelGraphBuilder;
import app.viewmodel2.HiltViewModels;

public final class ActivityComponent extends ActivityComponentBase {
  public final AppComponent2 component;
  public final AppComponent scope;
  /**
   * Always this object. f() hands it to each ViewComponent, which keeps it as activityComponent.
   */
  public final ActivityComponent self;

  public ActivityComponent(AppComponent2 component, AppComponent scope) {
    this.self = this;
    this.component = component;
    this.scope = scope;
  }

  /**
   * Returns a new ViewComponent on every call. It shares this component's references; nothing is
   * copied.
   */
  @Override
  public ViewComponent f() {
    return new ViewComponent(component, scope, self);
  }

  @Override
  public void inject() {

  }

  /**
   * FragmentInjector.a() forwards here, so fragments receive the same keys and factory type as
   * their activity, though each call returns a fresh instance.
   */
  @Override
  public yd.a_2.c_2 a() {
    // The keys are fully qualified class names written as plain strings. Nothing here checks them
    // against real classes, so a renamed or moved view model has to be edited by hand in this list
    // and the one in getViewModelComponent().
    ia.e_2<String> viewModelKeys = ia.e_2.n(
            "io.valretec.testapp.ui.main.account.AccountViewModel",
            "io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel",
            "io.valretec.authentication.ui.createanaccount.CreateAnAccountViewModel",
            "io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsViewModel",
            "io.valretec.testapp.ui.main.home.dashboard.DashboardViewModel",
            "io.valretec.testapp.ui.main.documentdetails.DocumentDetailsViewModel",
            "io.valretec.testapp.ui.main.home.documents.DocumentsViewModel",
            "io.valretec.testapp.ui.main.loaddetails.LoadDetailsViewModel",
            "io.valretec.testapp.ui.main.MainViewModel",
            "io.valretec.testapp.ui.main.map.MapViewModel",
            "io.valretec.testapp.ui.main.home.myloads.MyLoadsViewModels",
            "io.valretec.testapp.ui.main.next_stops.LordaViaViewModel",
            "io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsViewModel",
            "io.valretec.testapp.ui.main.scorecard.ScorecardViewModel",
            "io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel",
            "io.valretec.testapp.ui.speedwarning.SpeedWarningViewModel",
            "io.valretec.testapp.ui.splash.SplashViewModel",
            "io.valretec.testapp.ui.main.stop.StopDetailsViewModel",
            "io.valretec.authentication.ui.verification.VerificationViewModel"
    );
    // The factory receives the same component and scope references that this activity component
    // holds.
    return new yd.a_2.c_2(viewModelKeys, new ViewModelFactories(component, scope));
  }

  @Override
  public void injectSpeedWarningActivity() {

  }

  @Override
  public void injectMainActivity() {

  }

  @Override
  public void injectSplashActivity() {

  }

  @Override
  public HiltViewModels.ViewModelComponentHolder getViewModelComponent() {
    // The same keys as a(), paired with the builder of the named view-model graph that
    // HiltViewModels uses. Both lists must name the same view models.
    ia.e_2<String> viewModelKeys = ia.e_2.n(
            "io.valretec.testapp.ui.main.account.AccountViewModel",
            "io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel",
            "io.valretec.authentication.ui.createanaccount.CreateAnAccountViewModel",
            "io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsViewModel",
            "io.valretec.testapp.ui.main.home.dashboard.DashboardViewModel",
            "io.valretec.testapp.ui.main.documentdetails.DocumentDetailsViewModel",
            "io.valretec.testapp.ui.main.home.documents.DocumentsViewModel",
            "io.valretec.testapp.ui.main.loaddetails.LoadDetailsViewModel",
            "io.valretec.testapp.ui.main.MainViewModel",
            "io.valretec.testapp.ui.main.map.MapViewModel",
            "io.valretec.testapp.ui.main.home.myloads.MyLoadsViewModels",
            "io.valretec.testapp.ui.main.next_stops.LordaViaViewModel",
            "io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsViewModel",
            "io.valretec.testapp.ui.main.scorecard.ScorecardViewModel",
            "io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel",
            "io.valretec.testapp.ui.speedwarning.SpeedWarningViewModel",
            "io.valretec.testapp.ui.splash.SplashViewModel",
            "io.valretec.testapp.ui.main.stop.StopDetailsViewModel",
            "io.valretec.authentication.ui.verification.VerificationViewModel"
    );
    // Same keys as a(), but the builder is ViewModelGraphBuilder instead of ViewModelFactories.
    // Both builders are given the same component and scope.
    return new HiltViewModels.ViewModelComponentHolder(viewModelKeys,
        new ViewModelGraphBuilder(component, scope));
  }
}
