package io.valretec.testapp.ui.main.account;

import account.AccountNavigator;
import app.account.AccountUpdateLauncher;

import androidx.camera.core.impl.h1_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k_2;
import androidx.lifecycle.m0_2;

import hk.i1_2;
import hk.j1_2;
import hk.l0_2;
import hk.u0_2;

import app.usecase.AccountUseCase;
import app.usecase.CreateAccountUseCase;

import app.model.Profile;
import ui.util.Country;

public final class AccountViewModel extends ViewModel {
    public final CreateAccountUseCase accountRepository;
    public final AccountUseCase sessionStore;
    public final i1_2<Profile> profileState;
    public final k_2<Profile> profileFlow;
    public final i1_2<Country> countryState;
    public final k_2<Country> countryFlow;
    public final m0_2<AccountState> mutableEvents;
    public final m0_2<AccountState> events;
    public final k_2<Boolean> connectionStatus;
    public final AccountNavigator navigator;

    public AccountViewModel(h1_2 handle, CreateAccountUseCase accountRepository, AccountUseCase sessionStore) {
        this.accountRepository = accountRepository;
        this.sessionStore = sessionStore;
        // The profile starts as null and stays so until a value is loaded; the country starts as
        // UNITED_STATES.
        profileState = j1_2.a(null);
        profileFlow = o7.a_2.b(profileState);
        countryState = j1_2.a(Country.UNITED_STATES);
        countryFlow = o7.a_2.b(countryState);
        mutableEvents = new m0_2<>();
        // Exposes the same instance as mutableEvents, so anything posted there is seen by
        // observers of events.
        events = mutableEvents;

        u0_2 documentSource = handle.d();
        // The profile pipeline is keyed off the session store's connection state, so coming back
        // online drives getProfile again.
        l0_2 fileFlowSource = new l0_2(documentSource);
        // Binds getProfile(Z)V as a function reference driven by that flow; the connection state
        // itself is what the LiveData carries.
        k_2 file = o7.a_2.b(new hk.m0_2(new AccountUpdateLauncher(this), fileFlowSource));
        this.connectionStatus = file;
        // Created last, after every state field is assigned, because it receives this.
        this.navigator = new AccountNavigator(this);
    }
}
