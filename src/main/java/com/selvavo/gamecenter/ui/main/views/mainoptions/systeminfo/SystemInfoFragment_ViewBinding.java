/*
 * Ties the nine rating-bar and text-view fields of a SystemInfoFragment to views inside a given
 * root view, and later releases them. The constructor looks each view up by id and assigns it
 * straight into the fragment's fields. unbind() first detaches the stored fragment and then nulls
 * every field, so the two calls must happen in that order and only once each.
 */
package com.selvavo.gamecenter.ui.main.views.mainoptions.systeminfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvavo.gamecenter.R;

/**
 * Butterknife View binding fields
 */
public class SystemInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment; null means unbind() has already run.
     */
    private SystemInfoFragment target;

    @UiThread
    public SystemInfoFragment_ViewBinding(SystemInfoFragment target, View source) {
        this.target = target;

        // Each lookup names the field in a string, used to describe a missing or wrongly typed
        // view.
        target.rbCpuUsage = Utils.findRequiredViewAsType(source, R.id.rbCpuUsage, "field 'rbCpuUsage'", RatingBar.class);
        target.rbBatteryUsage = Utils.findRequiredViewAsType(source, R.id.rbBatteryUsage, "field 'rbBatteryUsage'", RatingBar.class);
        target.rbRamUsage = Utils.findRequiredViewAsType(source, R.id.rbRamUsage, "field 'rbRamUsage'", RatingBar.class);
        // Field and id names differ here: rbStorageUsage binds to rbStorage, and below
        // tvStorageUsage binds to tvStorage.
        target.rbStorageUsage = Utils.findRequiredViewAsType(source, R.id.rbStorage, "field 'rbStorageUsage'", RatingBar.class);
        target.tvBatteryUsage = Utils.findRequiredViewAsType(source, R.id.tvBatteryUsage, "field 'tvBatteryUsage'", TextView.class);
        target.tvBatteryStatus = Utils.findRequiredViewAsType(source, R.id.tvBatteryStatus, "field 'tvBatteryStatus'", TextView.class);
        target.tvCpuUsage = Utils.findRequiredViewAsType(source, R.id.tvCpuUsage, "field 'tvCpuUsage'", TextView.class);
        target.tvRamUsage = Utils.findRequiredViewAsType(source, R.id.tvRamUsage, "field 'tvRamUsage'", TextView.class);
        target.tvStorageUsage = Utils.findRequiredViewAsType(source, R.id.tvStorage, "field 'tvStorageUsage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemInfoFragment target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any second unbind() hit the exception above
        // instead of running again.
        this.target = null;

        target.rbCpuUsage = null;
        target.rbBatteryUsage = null;
        target.rbRamUsage = null;
        target.rbStorageUsage = null;
        target.tvBatteryUsage = null;
        target.tvBatteryStatus = null;
        target.tvCpuUsage = null;
        target.tvRamUsage = null;
        target.tvStorageUsage = null;
    }
}
