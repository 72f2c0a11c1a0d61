/*
 * Concrete fragment component. For fragments that show lists it creates a new adapter with its
 * diff callback and assigns it to the fragment's field. It forwards view-model key lookups to the
 * owning ActivityComponent. The application component supplies the two dependencies of the
 * current-documents adapter. Each inject call builds fresh adapters, so no two fragments share an
 * adapter instance.
 */
package app.di2;

import ui.documents.list.DocumentsAdapter;
import app.ui.document.DocumentAdapter;
import introduce.IntroduceAdapter;
import io.valretec.authentication.ui.walkthrough.WalkthroughFragment;
import io.valretec.testapp.ui.main.home.activestop.documents.DocumentsFragment;
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment;
import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment;
import io.valretec.testapp.ui.main.loaddetails.details.DetailsFragment;
import io.valretec.testapp.ui.main.next_stops.LordaViaFragment;
import app.loads.LoadingAdapter;
import app.loads.LoadsAdapter;
import app.viewmodel2.HiltViewModels;
import stops.StopAdapter;

public final class FragmentInjector extends FragmentComponentBase {
  public final AppComponent2 component;
  /**
   * The owning activity component. a() and getViewModelComponent() both delegate to it.
   */
  public final ActivityComponent activityComponent;

  public FragmentInjector(AppComponent2 component, ActivityComponent activityComponent) {
    this.component = component;
    this.activityComponent = activityComponent;
  }

  @Override
  public void injectFragment() {

  }

  @Override
  public void injectLoadDetailsDocumentsFragment(io.valretec.testapp.ui.main.loaddetails.documents.DocumentsFragment fragment) {
    // Two DocumentsFragment classes share this simple name, so this one and the stop variant below
    // are written fully qualified. Each gets its own docs.DocumentAdapter.
    fragment.documentAdapter = new docs.DocumentAdapter(new docs.DocumentAdapter.DiffCallback());
  }

  @Override
  public void injectStopDocumentsFragment(io.valretec.testapp.ui.main.stop.documents.DocumentsFragment fragment) {
    fragment.documentAdapter = new docs.DocumentAdapter(new docs.DocumentAdapter.DiffCallback());
  }

  @Override
  public void injectCurrentDocumentsFragment(CurrentDocumentsFragment fragment) {
    // Calls get() on the application component's documentsDependencyProvider and
    // documentsHelperProvider at injection time. Whether those calls return shared or new objects
    // depends on the providers themselves.
    fragment.documentsAdapter = new DocumentsAdapter(component.documentsDependencyProvider.get(), component.documentsHelperProvider.get());
  }

  @Override
  public void injectActiveStopDocumentsFragment(DocumentsFragment fragment) {
    // This is the imported active-stop DocumentsFragment. It uses app.ui.document.DocumentAdapter,
    // not docs.DocumentAdapter.
    fragment.documentAdapter = new DocumentAdapter(new DocumentAdapter.DocumentDiffCallback());
  }

  @Override
  public void injectDetailsFragment(DetailsFragment fragment) {
    // DetailsFragment here and LordaViaFragment below each receive a separate StopAdapter of the
    // same kind.
    fragment.stopAdapter = new StopAdapter(new StopAdapter.StopDiffCallback());
  }

  @Override
  public void injectLordaViaFragment(LordaViaFragment fragment) {
    fragment.stopAdapter = new StopAdapter(new StopAdapter.StopDiffCallback());
  }

  @Override
  public void injectWalkthroughFragment(WalkthroughFragment fragment) {
    fragment.introduceAdapter = new IntroduceAdapter(new IntroduceAdapter.IntroduceDiffCallback());
  }

  @Override
  public void injectAccountFragment() {

  }

  @Override
  public void injectActiveStopFragment() {

  }

  @Override
  public void injectDocumentDetailsFragment() {

  }

  @Override
  public void injectCreateAnAccountFragment() {

  }

  @Override
  public void injectPreviousDocumentsFragment() {

  }

  @Override
  public void injectScorecardFragment() {

  }

  @Override
  public void onCountryUpdated() {

  }

  @Override
  public void injectMyLoadsFragment() {

  }

  @Override
  public yd.a_2.c_2 a() {
    // Returns a new key set and factory on each call, because ActivityComponent.a() builds them
    // anew.
    return activityComponent.a();
  }

  @Override
  public void injectDashboardFragment() {

  }

  @Override
  public void injectDocumentsFragment() {

  }

  @Override
  public void refresh() {

  }

  @Override
  public void injectSearchDocumentFragment() {

  }

  @Override
  public void injectStopFragment() {

  }

  @Override
  public void injectStopDetailsFragment() {

  }

  @Override
  public void injectVerificationFragment() {

  }

  @Override
  public void injectHomeFragment() {

  }

  @Override
  public void injectMapFragment() {

  }

  @Override
  public void injectLoadsFragment(LoadsFragment fragment) {
    // Both fields are set in this one call, and each LoadsFragment gets its own LoadsAdapter and
    // LoadingAdapter.
    fragment.loadAdapter = new LoadsAdapter(new LoadsAdapter.LoadDiffCallback());
    fragment.loadStateAdapter = new LoadingAdapter();
  }

  @Override
  public void injectLoadDetailsFragment() {

  }

  @Override
  public HiltViewModels.ViewModelComponentHolder getViewModelComponent() {
    // Like a(), taken from the activity component.
    return activityComponent.getViewModelComponent();
  }
}
