/*
 * Base for the Robolectric tests. Before each test it starts a MockWebServer that answers from the
 * served map, points the API and store URL properties at it, and resets the repository and
 * database singletons. Helpers then fill the database, install fake launchable apps and read shown
 * texts. Waiting idles the main looper between short sleeps, because results posted from
 * background threads arrive only when the looper runs.
 */
package com.selvavo.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvavo.gamecenter.data.GameRepository;
import com.selvavo.gamecenter.data.local.GameCenterDB;
import com.selvavo.gamecenter.data.models.GameModel;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * A local HTTP server behind the API base URL and the store page setting, fresh singletons for
 * every test, and waits that run the main looper while the app's background work finishes.
 */
public abstract class GameCenterTestSupport {

    /**
     * Started before and shut down after each test, so every test begins with a request count of
     * zero.
     */
    protected MockWebServer server;
    /** Response bodies by request path, query included. */
    protected final Map<String, String> served = new ConcurrentHashMap<>();
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes the query string, so a key must match it exactly, for example
                // "/store?id=com.example.racer"; anything unregistered gets a 404.
                String body = served.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Set before the singletons are reset, so a client built later by
        // GameCenterApiBuilder.getClient uses this server's port.
        System.setProperty("gamecenter.api.url", server.url("/").toString());
        // The tests serve store pages under this prefix followed by a package name.
        System.setProperty("gamecenter.store.url", server.url("/store?id=").toString());
        // Drops the repository that an earlier test filled, along with its cached lists.
        GameRepository.destroyInstance();
        // Nulls GameCenterDB's static sInstance by reflection, so a database opened for an earlier
        // test's application is not reused.
        Field instance = GameCenterDB.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * games() gives {"games":[]}. games("One") gives one Arcade entry scored 4.5 whose
     * playstoreUrl ends in /One.
     */
    protected static String games(String... titles) {
        StringBuilder json = new StringBuilder("{\"games\":[");
        for (String title : titles) {
            // The opening {"games":[ is ten characters long, so a comma goes before every entry
            // except the first.
            json.append(json.length() > 10 ? "," : "").append("{\"title\":\"").append(title)
                    .append("\",\"genre\":\"Arcade\",\"score\":4.5,\"icon\":\"\",\"playstoreUrl\":\"https://store.example/")
                    .append(title).append("\"}");
        }
        return json.append("]}").toString();
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of queued main-thread work, each followed by a 10 ms sleep: about
        // five seconds plus the work itself.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle and check, so a condition met during the final sleep still passes.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Taps the view and lets the main looper lay out what the tap changed. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // isShown is false when the view or any ancestor is hidden or detached, so hidden texts
        // are skipped. A parent's text comes before its children's.
        if (root instanceof TextView && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    protected List<GameModel> savedGames() {
        // Runs the query on the io scheduler and blocks for its first emission, which is the rows
        // as they are now.
        return GameCenterDB.getInstance(app).gameCenterDao().getAllSavedGames()
                .subscribeOn(Schedulers.io()).blockingFirst();
    }

    protected void saveGame(String packageName, boolean addedByUser) {
        // The package name doubles as the display name, so rows saved here differ only by key and
        // flag.
        GameModel game = new GameModel(packageName, packageName);
        game.setAddedByUser(addedByUser);
        // Blocks until the insert has run, so the row exists when the test continues.
        Completable.fromAction(() -> GameCenterDB.getInstance(app).gameCenterDao().insertGameToDb(game))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Installs an app with a launcher activity; flags are its ApplicationInfo flags. */
    protected void installApp(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = "App " + packageName;
        // Registers the package so PackageManager lookups by name find it, labelled "App " plus
        // the package name.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        // The component, together with a MAIN/LAUNCHER filter, makes the app appear in launcher
        // queries such as ApkInfoExtractor's.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
