package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Stands in for a set of small helpers merged into one class: RxKotlin's addTo, and the app's
// toast, navigation and date-format helpers.
public final class y0_2 {
    private y0_2() {
    }

    /** Fails unless value is zero or more; returns value. */
    public static int f(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** RxKotlin addTo: adds the disposable to the container. */
    public static void a(Disposable disposable, DisposableContainer container) {
        container.add(disposable);
    }

    /** RxKotlin addTo, for the CompositeDisposable stand-in: disposed when the container is. */
    public static void a(Disposable disposable, oi.c_2 container) {
        container.a(disposable::dispose);
    }

    /** Shows message in a short toast. */
    public static void D(Fragment fragment, String message) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Goes back up from the fragment's screen. */
    public static void y(Fragment fragment) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }

    /** Opens this app's page in the system settings, where denied permissions can be granted. */
    public static void z(Fragment fragment) {
        Context context = fragment.requireContext();
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
    }

    /** The date as "MM/dd/yy - HH:mm" in the given locale, e.g. "03/14/24 - 09:00". */
    public static String H(Date date, Locale locale) {
        return new SimpleDateFormat("MM/dd/yy - HH:mm", locale).format(date);
    }

    /** The date as "MM/dd/yy - HH:mm" in the default locale. */
    public static String I(Date date) {
        return H(date, Locale.getDefault());
    }
}
