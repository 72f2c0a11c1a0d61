/*
 * Abstract type with no members that lists every interface a fragment component must implement: an
 * injector interface for each fragment screen, the country-change and refresh callbacks, the
 * detail, document and stop component interfaces, and the HiltViewModels fragment builder.
 * FragmentInjector is concrete and extends this, so any interface added here must get its methods
 * there or FragmentInjector will not compile.
 */
package app.di2;

import account.AccountFragmentInjector;
import activestop.ActiveStopFragmentInjector;
import activestopdocuments.ActiveStopDocumentsFragmentInjector;
import base.BaseFragmentInjector;
import app.auth.country.CountryChangeListener;
import createanaccount.CreateAnAccountFragmentInjector;
import currentdocuments.CurrentDocumentsFragmentInjector;
import dashboard.DashboardFragmentInjector;
import app.details.DetailsFragmentComponent;
import document.DocumentFragmentInjector;
import documentdetails.DocumentDetailsFragmentInjector;
import home.HomeFragmentInjector;
import homedocuments.HomeDocumentsFragmentInjector;
import loaddetails.LoadDetailsFragmentInjector;
import loaddetailsdocuments.LoadDetailsDocumentsFragmentInjector;
import app.loads.ui.LoadsFragmentInjector;
import app.map.job.Refreshable;
import mapscreen.MapFragmentInjector;
import myloads.MyLoadsFragmentInjector;
import note.NoteFragmentInjector;
import lordavia.LordaViaFragmentInjector;
import previousdocuments.PreviousDocumentsFragmentInjector;
import scorecard.ScorecardFragmentInjector;
import app.renbeza.SearchDocumentFragmentComponent;
import stopdetails.StopFragmentComponent;
import stopdocuments.DocumentsFragmentComponent;
import stopinfo.StopDetailsFragmentInjector;
import app.verification.ComponentCallback;
import app.viewmodel2.HiltViewModels;
import walkthrough.WalkthroughFragmentInjector;

/**
 * Since one class can implement all these interfaces, a single FragmentInjector instance acts as
 * the injector for every listed fragment type. Interfaces that declare the same method, such as
 * a() or getViewModelComponent(), must agree on its signature. The order of the list has no effect
 * on behavior.
 */
public abstract class FragmentComponentBase implements
        yd.a_2.b_2,
        ce.a_2,
        CreateAnAccountFragmentInjector,
        CountryChangeListener,
        ComponentCallback,
        WalkthroughFragmentInjector,
        AccountFragmentInjector,
        DocumentDetailsFragmentInjector,
        HomeFragmentInjector,
        ActiveStopFragmentInjector,
        ActiveStopDocumentsFragmentInjector,
        DashboardFragmentInjector,
        HomeDocumentsFragmentInjector,
        PreviousDocumentsFragmentInjector,
        MyLoadsFragmentInjector,
        CurrentDocumentsFragmentInjector,
        LoadDetailsFragmentInjector,
        LoadDetailsDocumentsFragmentInjector,
        LoadsFragmentInjector,
        MapFragmentInjector,
        LordaViaFragmentInjector,
        ScorecardFragmentInjector,
        Refreshable,
        StopDetailsFragmentInjector,
        BaseFragmentInjector,
        SearchDocumentFragmentComponent,
        StopFragmentComponent,
        DetailsFragmentComponent,
        DocumentsFragmentComponent,
        HiltViewModels.FragmentComponentBuilder,
        DocumentFragmentInjector,
        NoteFragmentInjector {
}
