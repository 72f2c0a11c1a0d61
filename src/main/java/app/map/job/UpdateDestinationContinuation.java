/*
 * Publishes a new stop coordinate from a coroutine body. invoke copies the captured view model,
 * latitude and longitude into a fresh instance via create, then runs invokeSuspend, which writes
 * the result into the view model's stop flow.
 */
package app.map.job;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import io.valretec.testapp.ui.main.map.MapViewModel;

import model.route.Coordinate;

import uj.p_2;

@nj.e_2(c = "io.valretec.testapp.ui.main.map.MapViewModel$updateDestination$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateDestinationContinuation extends nj.i_2 implements p_2 {
    public final Double latitude;
    public final Double longitude;
    public final MapViewModel viewModel;

    public UpdateDestinationContinuation(MapViewModel viewModel, Double latitude, Double longitude,
                                         lj.d_2<? super UpdateDestinationContinuation> continuation) {
        super(2, (lj.d_2) continuation);
        this.viewModel = viewModel;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final lj.d_2<Unit> create(Object value,
                                    lj.d_2<?> continuation) {
        // The value argument is unused; only the three captured fields carry over to the copy.
        return (lj.d_2<Unit>) (lj.d_2) (new UpdateDestinationContinuation(this.viewModel, this.latitude,
                this.longitude, (lj.d_2) continuation));
    }

    @Override
    public final Object invoke(Object scope,
                               Object continuation) {
        return ((UpdateDestinationContinuation) (Object) this.create((CoroutineScope) scope, (lj.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A Coordinate is built only when both values are non-null. Latitude 1.0 with a null
        // longitude stores null in the stop flow instead of a partial coordinate.
        this.viewModel.getStopFlow().setValue((this.latitude != null && this.longitude != null ?
                new Coordinate(this.latitude, this.longitude) : null)
        );
        // Returns Unit because the body produces no value of its own.
        return Unit.INSTANCE;
    }
}
