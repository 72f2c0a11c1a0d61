/*
 * Holds the selected country as LiveData, starting at Country.UNITED_STATES; selectedCountryView
 * is the same object, not a copy.
 */
package app.auth.country;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ui.util.Country;

public final class GetStartedViewModel extends ViewModel {

	public final MutableLiveData<Country> selectedCountry = new MutableLiveData<>(Country.UNITED_STATES);
	public final MutableLiveData<Country> selectedCountryView = selectedCountry;

}
