/*
 * Stand-in for the RxBattery library, which was never published: observe() turns the system's
 * battery broadcasts into an Observable of BatteryState.
 */
package com.github.pwittchen.rxbattery.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import io.reactivex.Observable;

public class RxBattery {

    public static Observable<BatteryState> observe(Context context) {
        return Observable.create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    emitter.onNext(new BatteryState(
                            intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                            intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)));
                }
            };
            // ACTION_BATTERY_CHANGED is sticky: the receiver gets the current state at once.
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        });
    }
}
