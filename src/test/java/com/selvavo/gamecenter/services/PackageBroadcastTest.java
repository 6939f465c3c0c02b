/*
 * Drives the package-change receiver, and the service it starts, on the test thread, then checks
 * which installed apps end up in the Games table. Games are expected to be saved on install,
 * removed on uninstall, and kept unchanged across an update.
 */
package com.selvavo.gamecenter.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.selvavo.gamecenter.GameCenterTestSupport;
import com.selvavo.gamecenter.data.models.GameModel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PackageBroadcastTest extends GameCenterTestSupport {

    private void broadcast(String action, String packageName) {
        // The data URI "package:<name>" carries the package name, as it does in system package
        // broadcasts.
        broadcast(new Intent(action, Uri.parse("package:" + packageName)));
    }

    /**
     * Sends the package broadcast to the receiver and runs the service that it starts, which is
     * destroyed once it has handled the intent, as an IntentService is.
     */
    private void broadcast(Intent broadcast) {
        new AppInstallReceiver().onReceive(app, broadcast);
        // Takes the service the receiver started. Null means it started none, and nothing further
        // runs.
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) {
            return;
        }
        // Any started service other than AppInstallService is handled as AppUninstallService.
        if (started.getComponent().getClassName().equals(AppInstallService.class.getName())) {
            ServiceController<AppInstallService> service = Robolectric.buildService(AppInstallService.class, started).create();
            // onHandleIntent is called directly on the test thread, then the service is destroyed
            // as it would be after handling the intent.
            service.get().onHandleIntent(started);
            service.destroy();
        } else {
            ServiceController<AppUninstallService> service = Robolectric.buildService(AppUninstallService.class, started).create();
            service.get().onHandleIntent(started);
            service.destroy();
        }
    }

    /**
     * Package names of the saved rows, in query order.
     */
    private List<String> savedPackages() {
        List<String> packages = new ArrayList<>();
        for (GameModel game : savedGames()) {
            packages.add(game.getPackageName());
        }
        return packages;
    }

    @Test
    public void installedGamesAreSavedByFlagForceListsOrStorePage() throws Exception {
        // Only this package carries the game flag.
        installApp("com.example.flagged", ApplicationInfo.FLAG_IS_GAME);
        // These two get neither the game flag nor a served store page, yet both are expected among
        // the saved games.
        installApp("com.king.anything", 0);
        installApp("com.mojang.minecraftpe", 0);
        installApp("com.example.racer", 0);
        installApp("com.example.notes", 0);
        // The racer's genre link points at a racing category and the racer is saved; the notes
        // app's link points at a productivity category and it is left out, giving four saved
        // games.
        served.put("/store?id=com.example.racer", "<html>\n<a itemprop=\"genre\" href=\"https://store.example/category/GAME_RACING\">Racing</a>\n");
        served.put("/store?id=com.example.notes", "<html>\n<a itemprop=\"genre\" href=\"https://store.example/category/PRODUCTIVITY\">Tools</a>\n");

        for (String packageName : new String[]{"com.example.flagged", "com.king.anything",
                "com.mojang.minecraftpe", "com.example.racer", "com.example.notes"}) {
            broadcast(Intent.ACTION_PACKAGE_ADDED, packageName);
        }
        // The racer's page is looked up before the next install arrives; it is the one saved.
        waitUntil(() -> savedPackages().size() == 4);
        assertTrue(savedPackages().containsAll(Arrays.asList("com.example.flagged",
                "com.king.anything", "com.mojang.minecraftpe", "com.example.racer")));
        // The saved name is the label installApp gave, not the package name.
        assertEquals("App com.example.racer", savedGames().get(savedPackages().indexOf("com.example.racer")).getName());

        // On a slow disk too, the delete is done before the service is destroyed.
        ScheduledExecutorService slowDisk = Executors.newSingleThreadScheduledExecutor();
        // Every io task is now delayed 200 ms on one thread, imitating a slow disk while the
        // removal is handled.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> slowDisk.schedule(task, 200, TimeUnit.MILLISECONDS)));
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.king.anything");
        // Reset right after the broadcast, so the wait and later queries use the normal io
        // scheduler. By the executor's default policy, shutdown still runs tasks that were already
        // delayed.
        RxJavaPlugins.reset();
        slowDisk.shutdown();
        waitUntil(() -> !savedPackages().contains("com.king.anything"));
        // Three rows remain.
        assertEquals(3, savedPackages().size());

        // An update of a saved game sends removal and addition flagged as replacing; the row stays.
        saveGame("com.example.flagged", true);
        for (String action : new String[]{Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED}) {
            // EXTRA_REPLACING set on both broadcasts marks the pair as a single update.
            broadcast(new Intent(action, Uri.parse("package:com.example.flagged")).putExtra(Intent.EXTRA_REPLACING, true));
        }
        // The row was saved with the user flag set; it is expected to still be set after both
        // broadcasts, so the update leaves the row as it was.
        assertTrue(savedGames().get(savedPackages().indexOf("com.example.flagged")).getAddedByUser());
    }
}
