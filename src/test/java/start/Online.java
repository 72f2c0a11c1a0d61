/*
 * Makes Robolectric's ConnectivityManager report its active network as Wi-Fi with internet
 * capability, so app code that checks that network's capabilities sees the device online.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The device online, as on a Wi-Fi network that reaches the internet. */
public final class Online {
  private Online() {}

  public static void wifi(Application app) {
    ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
    // A new capabilities object starts empty, so the transport and the capability are both added.
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
  }
}
