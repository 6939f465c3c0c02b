package com.selvavo.gamecenter.ui.main.views.mainoptions.systeminfo;

import android.os.BatteryManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvavo.gamecenter.R;
import com.github.pwittchen.rxbattery.library.BatteryState;
import com.github.pwittchen.rxbattery.library.RxBattery;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

/**
 * Fragment for System Info View.
 * Battery usage: rxBattery library is used to get battery stats and a rating bar from 0-10 is updated
 * Cpu usage: Every 2 seconds a value is calculated by the presenter and shown in a ratingbar
 * Ram usage: Every half minute a value is calculated by the presenter and shown in another ratingbar
 * Storage usage: Fetch available storage once and update ratingbar
 */
public class SystemInfoFragment extends Fragment implements SystemInfoContract.View {
    private static final String TAG = "SystemInfoFragment";

    @BindView(R.id.rbCpuUsage)
    RatingBar rbCpuUsage;

    @BindView(R.id.rbBatteryUsage)
    RatingBar rbBatteryUsage;

    @BindView(R.id.rbRamUsage)
    RatingBar rbRamUsage;

    @BindView(R.id.rbStorage)
    RatingBar rbStorageUsage;

    @BindView(R.id.tvBatteryUsage)
    TextView tvBatteryUsage;

    @BindView(R.id.tvBatteryStatus)
    TextView tvBatteryStatus;

    @BindView(R.id.tvCpuUsage)
    TextView tvCpuUsage;

    @BindView(R.id.tvRamUsage)
    TextView tvRamUsage;

    @BindView(R.id.tvStorage)
    TextView tvStorageUsage;

    private SystemInfoContract.Presenter mPresenter;
    private Unbinder unbinder;
    private CompositeDisposable mDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_system_info_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter is built here because its constructor calls setPresenter on this view;
        // loadValues relies on mPresenter having been set by that call.
        super.onViewCreated(view, savedInstanceState);
        // Setting up presenter
        new SystemInfoPresenterImpl(this);
        // Load values
        loadValues();
    }

    /**
     * Ask presenter to load each value to update UI
     */
    private void loadValues() {
        // Each load call starts its own work in the presenter. CPU and RAM keep emitting on timers
        // until the presenter is destroyed. Storage is computed once.
        mPresenter.loadCpuUsage();
        mPresenter.loadRamUsage();
        mPresenter.loadStorage();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Display battery usage
        showBatteryUsage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing, unlike disposing, lets the next resume listen again.
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.clear();
        }
    }

    /**
     * Use rxBattery library to listen to battery changes
     */
    @Override
    public void showBatteryUsage() {
        // A new subscription is added on every resume and stays in mDisposable until onPause clears
        // it.
        mDisposable.add(
                RxBattery.observe(getActivity())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setBatteryStatus)
        );
    }

    /**
     * Based on battery state update rating bar and text view
     * @param batteryState holds battery info
     */
    private void setBatteryStatus(BatteryState batteryState) {
        // The level is divided by 10 to fit the 0-10 rating bar; for example, a level of 85 gives
        // 8.5.
        rbBatteryUsage.setRating(batteryState.getLevel() / 10f);
        tvBatteryUsage.setText(MessageFormat.format("{0}%", batteryState.getLevel()));
        // Only the status codes handled below show a status; any other code clears the text.
        switch (batteryState.getStatusCode()) {
            case BatteryManager.BATTERY_STATUS_FULL:
                tvBatteryStatus.setText("(Battery Full)");
                break;
            case BatteryManager.BATTERY_STATUS_CHARGING:
                tvBatteryStatus.setText("(Charging)");
                break;
            default:
                tvBatteryStatus.setText("");
                break;
        }
    }

    /**
     * Updates cpu usage rating bar and text view
     * @param cpuUsage float value between 0.0f and 100.0f
     */
    @Override
    public void showCpuUsage(float cpuUsage) {
        // A percentage of 0-100 becomes 0-10 on the rating bar; 73.5 gives 7.35. The text
        // truncates it to 73.
        rbCpuUsage.setRating(cpuUsage / 10f);
        tvCpuUsage.setText(MessageFormat.format("Usage {0}%", (int) cpuUsage));
    }

    /**
     * Storage ratingbar and text value update
     * @param usage usage value in form of percentage
     */
    @Override
    public void showStorage(float usage) {
        // The same 0-100 to 0-10 scaling applies here; the label drops the fraction, so 41.9 shows
        // as 41.
        rbStorageUsage.setRating(usage / 10f);
        tvStorageUsage.setText(MessageFormat.format("{0}% Used", (int) usage));
    }

    /**
     * Updates ratingbar of ram usage and text view
     * @param percentage in float format
     */
    @Override
    public void showRamUsage(float percentage) {
        // The label is truncated to a whole percent while the bar keeps the fraction; 62.8 gives
        // "Usage 62%" and a rating of 6.28.
        tvRamUsage.setText(MessageFormat.format("Usage {0}%", (int) percentage));
        rbRamUsage.setRating(percentage / 10f);
    }

    @Override
    public void setPresenter(SystemInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here ends the battery subscriptions started in onResume, before the bound
        // views are cleared.
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Unbinding nulls the bound view fields, so the presenter is destroyed right after to stop
        // further view callbacks.
        unbinder.unbind();
        mPresenter.destroy();
    }
}
