package start;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import io.valretec.testapp.MVVMApplication;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app-wide action codes (MVVMApplication.intLiveData) as a new process has them. Robolectric
 * keeps one process for every test, and the screens earlier tests left open still observe the
 * codes: they would take (and reset) a code meant for this test's screens.
 */
public final class FreshCodes {
  private FreshCodes() {}

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void reset() throws Exception {
    MutableLiveData<Integer> codes = MVVMApplication.Companion.getIntLiveData();
    Field field = LiveData.class.getDeclaredField("mObservers");
    field.setAccessible(true);
    List<Observer> left = new ArrayList<>();
    for (Object entry : (Iterable) field.get(codes)) left.add((Observer) ((Map.Entry) entry).getKey());
    for (Observer observer : left) codes.removeObserver(observer);
    codes.setValue(0);
  }
}
