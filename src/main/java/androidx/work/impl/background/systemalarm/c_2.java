package androidx.work.impl.background.systemalarm;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

// Stands in for WorkManager's SystemAlarmDispatcher. c is its dequeueAndCheckForCompletion step,
// posted after a command has been handled: the handled intent leaves the queue; then either the
// next command is processed or, with none left, the completion listener is told.
public class c_2 {
    public final List<Intent> intents = new ArrayList<>();
    public Intent currentIntent;
    public Runnable processNextCommand;
    public Runnable allCommandsCompletedListener;

    public static void c(c_2 dispatcher) {
        synchronized (dispatcher.intents) {
            if (dispatcher.currentIntent != null) {
                if (!dispatcher.intents.remove(0).equals(dispatcher.currentIntent)) {
                    throw new IllegalStateException("Dequeue-d command is not the first.");
                }
                dispatcher.currentIntent = null;
            }
            if (dispatcher.intents.isEmpty()) {
                if (dispatcher.allCommandsCompletedListener != null) {
                    dispatcher.allCommandsCompletedListener.run();
                }
            } else if (dispatcher.processNextCommand != null) {
                dispatcher.processNextCommand.run();
            }
        }
    }
}
