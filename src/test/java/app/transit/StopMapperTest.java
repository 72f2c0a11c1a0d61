package app.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.model.stop.Stop;
import app.model.stop.StopType;
import app.model.stop.TaskStatus;
import app.trip.remote.StopRemoteModel;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stop list mapping My Loads and the load screens rest on: type and status are matched
 * without regard to case, an unknown type gives none, blank times give none, and an unknown status
 * fails the whole list.
 */
@RunWith(RobolectricTestRunner.class)
public class StopMapperTest {

  @Test
  public void mapsTypesStatusesAndTimes() throws Exception {
    List<Stop> stops = StopMapper.toStopUpdates(Arrays.asList(
        new StopRemoteModel(7, "pickup", "Dock 4", null, "2024-05-01 08:30:00", "", "active"),
        new StopRemoteModel(8, "transfer", "Yard", null, " ", "2024-05-01 17:00:00", "Complete")));

    assertEquals(StopType.PICKUP, stops.get(0).getType());
    assertEquals(TaskStatus.ACTIVE, stops.get(0).getStatus());
    assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        .parse("2024-05-01 08:30:00"), stops.get(0).getEarliestTime());
    assertNull(stops.get(0).getLatestTime());

    assertNull(stops.get(1).getType());
    assertEquals(TaskStatus.COMPLETE, stops.get(1).getStatus());
    assertNull(stops.get(1).getEarliestTime());
  }

  @Test
  public void unknownStatusFailsTheList() {
    assertThrows(IllegalArgumentException.class, () -> StopMapper.toStopUpdates(Arrays.asList(
        new StopRemoteModel(7, "delivery", "Dock 4", null, "", "", "active"),
        new StopRemoteModel(8, "delivery", "Yard", null, "", "", "lost"))));
  }
}
