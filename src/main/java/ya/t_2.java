package ya;

// Stands in for Crashlytics' CrashlyticsReport.Session.Event.Application.ProcessDetails: a
// process's name, pid, importance and whether it is the app's default process, built by a_2.
public final class t_2 {
  public final String a;
  public final int b;
  public final int c;
  public final boolean d;

  t_2(String processName, int pid, int importance, boolean defaultProcess) {
    this.a = processName;
    this.b = pid;
    this.c = importance;
    this.d = defaultProcess;
  }

  // The builder: a is the process name, b the pid, c the importance, d_4 the default-process flag.
  public static final class a_2 {
    public String a;
    public int b;
    public int c;
    public boolean d_4;

    public t_2 a() {
      return new t_2(a, b, c, d_4);
    }
  }
}
