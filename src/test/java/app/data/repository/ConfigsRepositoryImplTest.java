/*
 * Runs against an ApiServer started for each test and signed in through SignedIn. The configs and
 * device repositories are built by hand over the DriverDocService taken from the app component's
 * Retrofit provider. The test seeds the server's configs map, reads configs back through
 * runBlocking, then registers a push token and reads it from the server's state.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import apiserver.ApiServer;
import api.DriverDocService;
import app.di.AppModule;
import app.di2.AppComponent2;
import config.Configs;
import io.valretec.testapp.MVVMApplication;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import remote.source.ConfigsRemoteDataSource;
import remote.source.DeviceRemoteDataSource;
import start.SignedIn;

/**
 * The start-up calls the splash makes, with the data sources built as the view-model graph builds
 * them: the configs of a key (else the default ones) and the push channel registration.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigsRepositoryImplTest {
  private ApiServer server;
  private AppComponent2 component;
  private DriverDocService api;

  @Before
  public void setUp() throws Exception {
    // Each test gets its own server, stopped in tearDown, so data seeded by one test does not
    // reach the next.
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    // The sign-in runs before the component is read, so the API taken from it belongs to an app
    // already signed in against this server.
    SignedIn.as(app, server, "15551230001");
    component = ((MVVMApplication) app).getComponent();
    // Both data sources below share this one API instance.
    api = component.appGraph.getRetrofitProvider().get().b(DriverDocService.class);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void configsOfTheKeyElseDefaultAndPushChannelIsStored() throws Exception {
    Map<String, Object> keyed = new LinkedHashMap<>();
    keyed.put("status", "MAINTENANCE");
    keyed.put("maxSpeed", 55.0);
    ((Map<String, Object>) server.state().get("configs")).put("fleet-7", keyed);
    // The data source is built the way the graph builds it: the API plus the event logger
    // AppModule makes from the component's config.
    ConfigsRepositoryImpl configs = new ConfigsRepositoryImpl(
        new ConfigsRemoteDataSource(api, AppModule.provideEventLogger(component.config)));

    // runBlocking runs the suspending getConfigs to its end on this thread. k is the continuation
    // the Java lambda passes through.
    Configs fleet = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, k) -> configs.getConfigs("fleet-7", k));
    assertEquals(new Configs("MAINTENANCE", 55.0), fleet);
    Configs other = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, k) -> configs.getConfigs("none", k));
    assertEquals(new Configs("OK", 65.0), other);

    DeviceRepositoryImpl device = new DeviceRepositoryImpl(
        new DeviceRemoteDataSource(api, AppModule.provideEventLogger(component.config)));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, k) -> device.createNotificationChannel("push-token-7", k));
    // createNotificationChannel gives back nothing that is checked here, so its effect is read
    // straight from the first driver record in the server's state.
    Map<String, Object> driver = ((List<Map<String, Object>>) server.state().get("drivers")).get(0);
    assertEquals("push-token-7", driver.get("pushToken"));
  }
}
