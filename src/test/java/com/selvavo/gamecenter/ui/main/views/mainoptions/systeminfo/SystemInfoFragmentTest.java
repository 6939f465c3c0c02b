package com.selvavo.gamecenter.ui.main.views.mainoptions.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selvavo.gamecenter.GameCenterTestSupport;
import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoFragmentTest extends GameCenterTestSupport {

    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void showsUsageFiguresAndBatteryLevelAndStatus() throws Exception {
        app.sendStickyBroadcast(battery(85, BatteryManager.BATTERY_STATUS_CHARGING));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View info = (View) activity.findViewById(R.id.rbCpuUsage).getParent().getParent();
        TextView level = info.findViewById(R.id.tvBatteryUsage);
        TextView status = info.findViewById(R.id.tvBatteryStatus);

        waitUntil(() -> "85%".equals(level.getText().toString()));
        assertEquals("(Charging)", status.getText().toString());
        assertEquals(8.5f, ((RatingBar) info.findViewById(R.id.rbBatteryUsage)).getRating(), 0.01f);
        assertTrue(((TextView) info.findViewById(R.id.tvCpuUsage)).getText().toString().matches("Usage \\d+%"));
        waitUntil(() -> ((TextView) info.findViewById(R.id.tvRamUsage)).getText().toString().matches("Usage \\d+%"));
        assertTrue(((TextView) info.findViewById(R.id.tvStorage)).getText().toString().matches("\\d+% Used"));

        app.sendStickyBroadcast(battery(100, BatteryManager.BATTERY_STATUS_FULL));
        waitUntil(() -> "(Battery Full)".equals(status.getText().toString()));
        app.sendStickyBroadcast(battery(99, BatteryManager.BATTERY_STATUS_DISCHARGING));
        waitUntil(() -> "99%".equals(level.getText().toString()));
        assertEquals("", status.getText().toString());

        // Pausing stops listening to the battery; resuming listens again, once.
        controller.pause();
        waitUntil(() -> batteryReceivers() == 0);
        controller.resume();
        app.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING));
        waitUntil(() -> "40%".equals(level.getText().toString()));
        assertEquals(1, batteryReceivers());
    }

    private long batteryReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)).count();
    }
}
