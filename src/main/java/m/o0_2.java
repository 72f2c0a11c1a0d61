package m;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for ProfileInstallerInitializer's delayed task (kind 5, the only one callers make):
 * writes the app's profile with ProfileInstaller on a background thread.
 */
public final class o0_2 implements Runnable {
    private final Context context;

    public o0_2(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
            .execute(() -> ProfileInstaller.writeProfile(context));
    }
}
