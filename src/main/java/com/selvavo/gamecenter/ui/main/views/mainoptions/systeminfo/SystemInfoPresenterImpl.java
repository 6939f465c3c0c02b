package com.selvavo.gamecenter.ui.main.views.mainoptions.systeminfo;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selvavo.gamecenter.utils.SystemInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * Presenter Implementation for
 *    Cpu Usage:
 *             Calculated from the first four values (user, nice, system, idle)
 *             total = user + nice + system + idle
 *
 *             Between two readings:
 *                    usage = ((totalDiff - idleDiff) * 100) / totalDiff
 */
public class SystemInfoPresenterImpl implements SystemInfoContract.Presenter {
    private SystemInfoContract.View mView;
    private CompositeDisposable mDisposable;

    /**
     * These are cumulative counters from the previous reading. They start at 0, so the first tick
     * measures the full counter values rather than a 2-second delta.
     */
    private int prevIdle = 0;
    private int prevTotal = 0;
    private int cpuUsage = 0;

    /**
     * Constructor to initialise view and disposable, set presenter on view
     * @param systemInfoView View using this presenter
     */
    SystemInfoPresenterImpl(SystemInfoContract.View systemInfoView) {
        mView = systemInfoView;
        mDisposable = new CompositeDisposable();
        systemInfoView.setPresenter(this);
    }

    /**
     * Add disposable to update cpu in ui changes for interval of 2 seconds
     */
    @Override
    public void loadCpuUsage() {
        // The first tick fires immediately and later ticks follow every 2 seconds. The map step
        // runs on the io scheduler and view updates run on the main thread.
        mDisposable.add(Observable.interval(0, 2, TimeUnit.SECONDS)
                .map(aLong -> {
                    try {
                        String cpuLoad = SystemInfoUtils.fetchCpuLoad();
                        // values for user nice system idle
                        Scanner scanner = new Scanner(cpuLoad).useDelimiter("[^0-9]+");
                        int user = scanner.nextInt();
                        int nice = scanner.nextInt();
                        int system = scanner.nextInt();
                        int idle = scanner.nextInt();

                        // sum of all above
                        int total = user + nice + system + idle;
                        // calculating total and usage for current and previous
                        int idleDiff = idle - prevIdle;
                        int totalDiff = total - prevTotal;
                        // Integer arithmetic is used, so the result is truncated. Example:
                        // totalDiff 200 and idleDiff 150 give 25. If totalDiff is 0, division
                        // throws and the catch sets usage to 0.
                        cpuUsage = (totalDiff - idleDiff) * 100 / totalDiff;
                        if(cpuUsage < 0) {
                            cpuUsage = 0;
                        }

                        // update value for next iteration
                        prevIdle = idle;
                        // The previous values are updated only when parsing and division succeed.
                        // After an exception, the next tick compares against the older reading.
                        prevTotal = total;

                    } catch(Exception e) {
                        // in case of any exception log and set cpuUsage to 0
                        e.printStackTrace();
                        cpuUsage = 0;
                    }
                    // return calculated value
                    return cpuUsage;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(usage -> {
                    // update view
                    if(mView != null) {
                        mView.showCpuUsage(usage);
                    }
                })
        );
    }

    /**
     * Fetch available storage in device and update view
     */
    @Override
    public void loadStorage() {
        // get total and free space from device
        String publicTotalSpace = SystemInfoUtils.fetchTotalSpace();
        String publicFreeSpace = SystemInfoUtils.fetchFreeSpace();
        // This strips everything except digits and dots, plus any dot not followed by a digit, so
        // "12.5 GB." becomes "12.5". Text with no number makes parseFloat throw.
        float total = Float.parseFloat(publicTotalSpace.replaceAll("[^\\d.]+|\\.(?!\\d)", ""));
        float free = Float.parseFloat(publicFreeSpace.replaceAll("[^\\d.]+|\\.(?!\\d)", ""));
        // update view with percentage
        if(mView != null) {
            // Used space is given as a percentage of total. For example, a total of 64 and free of
            // 16 give 75.
            mView.showStorage((total-free) * 100 / total);
        }
    }

    /**
     * Add disposable to update ram in ui changes for interval of 30 seconds
     */
    @Override
    public void loadRamUsage() {
        // The first tick fires immediately and later ticks follow every 30 seconds. Both RAM
        // strings are parsed with the same digit-and-dot filter used for storage.
        mDisposable.add(Observable.interval(0, 30, TimeUnit.SECONDS)
                .map(aLong -> {
                    // fetch total and free ram
                    String totalRam = SystemInfoUtils.fetchSystemTotalRam();
                    String freeRam = SystemInfoUtils.fetchSystemFreeRam();
                    // calculate percentage of used ram
                    float total = Float.parseFloat(totalRam.replaceAll("[^\\d.]+|\\.(?!\\d)", ""));
                    float free = Float.parseFloat(freeRam.replaceAll("[^\\d.]+|\\.(?!\\d)", ""));
                    return (total - free) * 100 /total;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(usage -> {
                    // update view with value
                    if(mView != null) {
                        mView.showRamUsage(usage);
                    }
                })
        );
    }

    @Override
    public void start(@Nullable Bundle bundle) {

    }

    @Override
    public void destroy() {
        // This stops both interval streams, and clearing mView keeps any late emission from
        // reaching the view.
        mDisposable.dispose();
        mView = null;
    }
}
