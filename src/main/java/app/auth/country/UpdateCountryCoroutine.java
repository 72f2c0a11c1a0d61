/*
 * Coroutine body that sets the view model's selectedCountry to the given country. create copies
 * the captured view model and country into a fresh instance, and invoke builds one and runs
 * invokeSuspend with Unit. The body has no suspension points, so one call finishes it.
 */
package app.auth.country;

import uj.p_2;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import nj.e_2;
import nj.i_2;

import ui.util.Country;

@e_2(c = "io.valretec.authentication.ui.getstarted.GetStartedViewModel$updateCountry$1", f = "GetStartedViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateCountryCoroutine extends i_2 implements p_2 {

  public final Country country;
  public final GetStartedViewModel viewModel;

  public UpdateCountryCoroutine(final GetStartedViewModel viewModel, final Country country, final lj.d_2<? super UpdateCountryCoroutine> continuation) {
    super(2, (lj.d_2) continuation);
    this.viewModel = viewModel;
    this.country = country;
  }

  @Override
  public final lj.d_2<Unit> create(final Object obj, final lj.d_2<?> continuation) {
    return (lj.d_2<Unit>) (lj.d_2) new UpdateCountryCoroutine(viewModel, country, (lj.d_2) continuation);
  }

  @Override
  public final Object invoke(final Object coroutineScope, final Object continuation) {
    return ((UpdateCountryCoroutine) (Object) create((CoroutineScope)coroutineScope, (lj.d_2)continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object obj) {
    // Rethrows if the resumed value is a failure, before any state changes.
    ResultKt.throwOnFailure(obj);
    // LiveData.setValue must run on the main thread.
    viewModel.selectedCountry.setValue(country);
    return Unit.INSTANCE;
  }


}
