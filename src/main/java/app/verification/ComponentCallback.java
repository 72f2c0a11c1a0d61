/*
 * Single callback that HiltFragmentBase casts its generated component to and calls once to inject
 * the fragment.
 */
package app.verification;

public interface ComponentCallback {
    void injectFragment();
}
