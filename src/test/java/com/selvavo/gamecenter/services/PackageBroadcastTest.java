package com.selvavo.gamecenter.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.selvavo.gamecenter.GameCenterTestSupport;
import com.selvavo.gamecenter.data.models.GameModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackageBroadcastTest extends GameCenterTestSupport {

    /** Sends the package broadcast to the receiver and runs the service that it starts. */
    private void broadcast(String action, String packageName) {
        new AppInstallReceiver().onReceive(app, new Intent(action, Uri.parse("package:" + packageName)));
        Intent started = shadowOf(app).getNextStartedService();
        if (started.getComponent().getClassName().equals(AppInstallService.class.getName())) {
            Robolectric.buildService(AppInstallService.class, started).create().get().onHandleIntent(started);
        } else {
            Robolectric.buildService(AppUninstallService.class, started).create().get().onHandleIntent(started);
        }
    }

    private List<String> savedPackages() {
        List<String> packages = new ArrayList<>();
        for (GameModel game : savedGames()) {
            packages.add(game.getPackageName());
        }
        return packages;
    }

    @Test
    public void installedGamesAreSavedByFlagForceListsOrStorePage() throws Exception {
        installApp("com.example.flagged", ApplicationInfo.FLAG_IS_GAME);
        installApp("com.king.anything", 0);
        installApp("com.mojang.minecraftpe", 0);
        installApp("com.example.racer", 0);
        installApp("com.example.notes", 0);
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
        assertEquals("App com.example.racer", savedGames().get(savedPackages().indexOf("com.example.racer")).getName());

        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.king.anything");
        waitUntil(() -> !savedPackages().contains("com.king.anything"));
        assertEquals(3, savedPackages().size());
    }
}
