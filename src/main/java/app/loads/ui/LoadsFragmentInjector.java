/*
 * Injection entry point: the component that LoadsHiltFragment gets from h() is cast to this type
 * to inject a LoadsFragment.
 */
package app.loads.ui;

import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment;

public interface LoadsFragmentInjector {

  void injectLoadsFragment(LoadsFragment fragment);
}
