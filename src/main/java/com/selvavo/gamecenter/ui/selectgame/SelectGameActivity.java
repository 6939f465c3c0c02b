/*
 * Lets the user pick an installed app that is not yet saved and add it to the local game database.
 * On creation the screen enters immersive fullscreen, binds its views and sets up a six-column
 * grid. It then zips the saved package names with the installed ones so only unsaved packages are
 * shown; an empty result closes the screen with a toast. A tap marks the model as added by the
 * user, inserts it on the io scheduler, starts a service in another app with the package name and
 * finishes. All subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package com.selvavo.gamecenter.ui.selectgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.local.GameCenterDB;
import com.selvavo.gamecenter.data.models.GameModel;
import com.selvavo.gamecenter.utils.ApkInfoExtractor;
import com.selvavo.gamecenter.utils.GridSpacingItemDecoration;
import com.selvavo.gamecenter.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectGameActivity extends AppCompatActivity implements GameItemClickListener {

    @BindView(R.id.rvSelectGame)
    RecyclerView rvSelectGame;

    @BindView(R.id.selectGameToolBar)
    Toolbar selectGameToolbar;

    private GameCenterDB centerDB;

    private Unbinder unbinder;

    private CompositeDisposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_game);
        requestFullscreen();
        centerDB = GameCenterDB.getInstance(this);
        mDisposable = new CompositeDisposable();
        // Binding must follow setContentView, because it searches the window's decor view. It must
        // also precede setSupportActionBar, which needs selectGameToolbar assigned.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(selectGameToolbar);
        // The toolbar was just installed as the action bar, so getSupportActionBar returns it here
        // rather than null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prepareRecyclerView();
    }

    private void requestFullscreen() {
        View decorView = getWindow().getDecorView();
        // IMMERSIVE keeps the bars hidden until the user swipes from an edge. The LAYOUT flags lay
        // content out as if the bars were absent, so it does not shift when they reappear.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void prepareRecyclerView() {
        GameListAdapter adapter = new GameListAdapter(this, this);
        // Six columns scroll vertically. The decoration is given the same span count of 6 and a
        // spacing of 20 dp converted to pixels.
        rvSelectGame.setLayoutManager(new GridLayoutManager(this, 6, RecyclerView.VERTICAL, false));
        rvSelectGame.addItemDecoration(new GridSpacingItemDecoration(6, ViewUtils.dpToPx(20f), true));
        rvSelectGame.setItemAnimator(new DefaultItemAnimator());
        rvSelectGame.setAdapter(adapter);

        // This is for the logic of filtering, we will load from AppDB and dbGames detected
        // and then we will check which games in app detected list is not present in dbGames list
        // and then pass that list into adapter

        Flowable<List<String>> dbGames = centerDB.gameCenterDao().getAllSavedGames()
                .map(gameModelList -> {
                    List<String> packageNames = new ArrayList<>();
                    // Reduces each saved GameModel to its package name so it can be compared with
                    // the installed package names.
                    for (GameModel gameModel : gameModelList) {
                        packageNames.add(gameModel.getPackageName());
                    }
                    return packageNames;
                });

        // Below is for logic filtering
        ApkInfoExtractor apkInfoExtractor = new ApkInfoExtractor(this);

        // zip pairs the n-th emission of each source, so it emits only once both have produced a
        // list. removeAll then drops every saved package from the installed list and returns that
        // same, modified list. For example, installed [a, b, c] and saved [b] give [a, c].
        Flowable<List<String>> filteredFlowable = Flowable.zip(
                dbGames,
                apkInfoExtractor.getAllInstalledApkInfo(),
                (packageNamesFromDb, packageNamesFromApp) -> {
                    packageNamesFromApp.removeAll(packageNamesFromDb);
                    return packageNamesFromApp;
                }
        );

        mDisposable.add(
                filteredFlowable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(packageNameList -> {
                            // A null or empty result means no package is left after filtering, so
                            // the screen shows a toast and closes instead of showing an empty
                            // grid.
                            if (packageNameList != null && !packageNameList.isEmpty()) {
                                adapter.addGameToList(packageNameList);
                            } else {
                                Toast.makeText(SelectGameActivity.this, "No games available to add", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        })
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the list subscription and any insert still pending. The views are
        // unbound after that.
        mDisposable.dispose();
        unbinder.unbind();
    }

    @Override
    public void onGameClicked(GameModel gameModel) {
        // The flag is set on the model the adapter stored for that row, before that model is
        // written to the database.
        gameModel.setAddedByUser(true);
        Toast.makeText(this, gameModel.getName(), Toast.LENGTH_SHORT).show();
        mDisposable.add(
                Completable.fromAction(() -> centerDB.gameCenterDao().insertGameToDb(gameModel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            Intent intent = new Intent();
                            // The action and explicit package address a service in another app.
                            // The extras carry the chosen package name and two boolean flags.
                            intent.setAction("com.primebook.gamezone.AppInstallListenerService");
                            intent.setPackage("com.primebook.gamezone");
                            intent.putExtra("package", gameModel.getPackageName());
                            intent.putExtra("manual_mode", true);
                            intent.putExtra("add_as_game", true);
                            // The service is only started after the insert completes, so it sees
                            // the saved game; the screen closes only then, since onDestroy
                            // disposes pending work.
                            startService(intent);
                            finish();
                        })
        );
    }
}
