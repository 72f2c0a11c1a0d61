package start;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import io.tortavio.resources.ui.dialog.CountryBottomSheetDialog;
import io.valretec.prodapp.R;

/** The sign-in screen's steps as a driver takes them: the country sheet, the number, the send button. */
public final class SignInScreen {
  private SignInScreen() {}

  /** Opens the country sheet and picks the country in the given row. */
  public static void pickCountry(FragmentActivity activity, int row) throws Exception {
    activity.findViewById(R.id.linear_country).performClick();
    StartApp.settle(300);
    CountryBottomSheetDialog countries = (CountryBottomSheetDialog) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_authentication).getChildFragmentManager()
        .findFragmentByTag(CountryBottomSheetDialog.class.getSimpleName());
    RecyclerView list = (RecyclerView) countries.requireView();
    list.measure(0, 0);
    list.layout(0, 0, 480, 800);
    list.findViewHolderForAdapterPosition(row).itemView.performClick();
    countries.dismiss();
    StartApp.settle(300);
  }

  /** Types the number, picks the first country and asks for the code: the SMS code screen follows. */
  public static void sendCode(FragmentActivity activity, String phoneNumber) throws Exception {
    ((TextView) activity.findViewById(R.id.edt_phone_number)).setText(phoneNumber);
    pickCountry(activity, 0);
    activity.findViewById(R.id.btn_send_code).performClick();
    StartApp.settle(2000);
  }
}
