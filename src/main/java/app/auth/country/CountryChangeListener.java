/*
 * Single callback that the Hilt base fragment calls once, on its component, during attach.
 */
package app.auth.country;

public interface CountryChangeListener {

	void onCountryUpdated();
}
