package com.selvavo.gamecenter.ui.main.views.mainoptions.systeminfo;

import com.selvavo.gamecenter.ui.base.BasePresenter;
import com.selvavo.gamecenter.ui.base.BaseView;

/**
 * Interface for System Info Presenter and View
 */
public interface SystemInfoContract {

    /**
     * Interface to listen changes for system info
     */
    interface Presenter extends BasePresenter {

        /**
         * Load cpu usage and update ui
         */
        void loadCpuUsage();

        /**
         * Load storage usage and update ui
         */
        void loadStorage();

        /**
         * Load ram usage and update ui
         */
        void loadRamUsage();
    }


    /**
     * View to show updated values
     */
    interface View extends BaseView<Presenter> {

        /**
         * Show cpu usage in UI
         * @param cpuUsage float value between 0.0f and 100.0f as percentage
         */
        void showCpuUsage(float cpuUsage);

        /**
         * Show battery usage in UI
         */
        void showBatteryUsage();

        /**
         * Show storage usage in UI
         * @param usage float value between 0.0f and 100.0f as percentage
         */
        void showStorage(float usage);

        /**
         * Show ram usage in UI
         * @param usage float value between 0.0f and 100.0f as percentage
         */
        void showRamUsage(float usage);
    }
}
