package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import apiserver.ApiServer;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stub API server on a free port and points the app at it,
 * Robolectric creates the Application from the manifest, then this launches the launcher activity
 * as Android would, follows the screens it starts, saves a PNG of the last one (target/start.png)
 * and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    ApiServer server = ApiServer.start(0);
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
    Activity activity = launch(RuntimeEnvironment.getApplication(), 4000);
    System.out.println("SCREEN " + activity.getClass().getName());
    View root = activity.getWindow().getDecorView();
    save(root, System.getProperty("start.png", "target/start.png"));
    for (String text : visibleTexts(root)) System.out.println("TEXT " + text);
    server.stop();
  }

  /** Starts the launcher activity and each activity it goes on to, letting their work run. */
  public static Activity launch(Application app, long millis) throws Exception {
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = null;
    for (int hop = 0; intent != null && hop < 6; hop++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity(type, intent).setup();
      activity = controller.get();
      // Until it starts the next screen: the launcher gets longer, its start-up calls the server.
      long end = System.currentTimeMillis() + (hop == 0 ? 3 * millis : millis);
      do {
        settle(100);
        intent = shadowOf(app).getNextStartedActivity();
      } while (intent == null && System.currentTimeMillis() < end);
    }
    return activity;
  }

  /** Runs the main looper while background threads finish their work. */
  public static void settle(long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
    }
  }

  static void save(View root, String path) throws Exception {
    int width = Math.max(root.getWidth(), 1);
    int height = Math.max(root.getHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("PNG " + path + " " + width + "x" + height);
  }

  public static List<String> visibleTexts(View view) {
    List<String> texts = new ArrayList<>();
    if (!view.isShown()) return texts;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) texts.addAll(visibleTexts(group.getChildAt(i)));
    }
    return texts;
  }
}
