package io.valretec.testapp.ui.create_document.bottom_sheet.loads;

import io.valretec.core.data.model.Stop;

public final class LoadListStopClickListener implements LoadListAdapter.StopListener {
    public final LoadListBottomSheet sheet;

    @Override
    public final void onStopSelected(Stop stop) {
        LoadListBottomSheet sheet = this.sheet;
        // The sheet is dismissed first; only then is the chosen stop passed on to its
        // stopData.
        sheet.dismiss();
        sheet.getStopData().onStopSelected(stop);
    }

    public LoadListStopClickListener(LoadListBottomSheet loadListBottomSheet) {
        this.sheet = loadListBottomSheet;
    }
}
