/*
 * Holds the suspended state of a loadRoute call on the view model. invokeSuspend records the
 * resumed result, sets the top bit of label while keeping its lower bits, and calls loadRoute
 * again with two nulls and this object as its continuation.
 */
package app.map.job;

import io.valretec.testapp.ui.main.map.MapViewModel;

@nj.e_2(c = "io.valretec.testapp.ui.main.map.MapViewModel", f = "MapViewModel.kt", l = {56, 57}, m = "getDirections")
public final class GetDirectionsContinuation extends nj.c_2 {
    public Object result;
    public int label;
    public MapViewModel capturedViewModel;
    public final MapViewModel viewModel;

    public GetDirectionsContinuation(MapViewModel viewModel,
                                     lj.d_2<? super GetDirectionsContinuation> continuation) {
        super((lj.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadRoute(null, null, this);
    }
}
