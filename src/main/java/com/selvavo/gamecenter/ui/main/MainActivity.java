/*
 * Runs the game center's home screen. onCreate binds the layout's views and builds the tab pagers,
 * the advert carousel and the recommended-games list. It then hides network-only views when
 * offline, scans installed packages into the local database on first launch, and asks the
 * presenter for small adverts, system info and recommended games. The MainContract.View methods
 * take what the screen displays: they fill the text views and the list adapter, or show a toast. A
 * CompositeDisposable created in initializeViews holds the carousel timer and the package scan,
 * and onDestroy disposes it after calling the presenter's destroy.
 */
package com.selvavo.gamecenter.ui.main;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.local.GameCenterDB;
import com.selvavo.gamecenter.data.models.Advert;
import com.selvavo.gamecenter.data.models.Game;
import com.selvavo.gamecenter.data.models.GameModel;
import com.selvavo.gamecenter.ui.categories.CategoryActivity;
import com.selvavo.gamecenter.ui.main.adapters.AdvertsViewPagerAdapter;
import com.selvavo.gamecenter.ui.main.adapters.Listeners.TopGameItemClickListener;
import com.selvavo.gamecenter.ui.main.adapters.MainOptionsViewPagerAdapter;
import com.selvavo.gamecenter.ui.main.adapters.RecGamesAdapter;
import com.selvavo.gamecenter.ui.main.adapters.TopGamesViewPagerAdapter;
import com.selvavo.gamecenter.ui.main.views.topgames.TopGamesFragment;
import com.selvavo.gamecenter.utils.ApkInfoExtractor;
import com.selvavo.gamecenter.utils.CustomViewPager;
import com.selvavo.gamecenter.utils.GlideApp;
import com.selvavo.gamecenter.utils.SharedPreferenceHelper;
import com.selvavo.shimmerrecyclerview.ShimmerRecyclerView;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Serves both as the MainContract view and as the click listener handed to RecGamesAdapter, so a
 * tap on a recommended game ends up in onItemClicked.
 */
public class MainActivity extends AppCompatActivity implements
        MainContract.View, TopGameItemClickListener {
    private static final String TAG = "MainActivity";

    /**
     * Assigned only through setPresenter. loadData and onDestroy dereference it, and onDestroy
     * sets it back to null.
     */
    private MainContract.Presenter mPresenter;
    private RecGamesAdapter gamesAdapter;
    private CompositeDisposable disposable;
    private ApkInfoExtractor apkInfoExtractor;
    /**
     * Link opened by a tap on the small advert image; showSmallAdverts replaces it with the first
     * advert's URL.
     */
    private String smallAdvertUrl = "https://play.google.com/store/apps/details?id=com.tencent.ig";

    @BindView(R.id.tabBarTopGames)
    TabLayout topGamesTabs;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tvCpu)
    TextView tvCpu;
    @BindView(R.id.tvStorage)
    TextView tvStorage;
    @BindView(R.id.tvRam)
    TextView tvRam;
    @BindView(R.id.tabBarMainOptions)
    TabLayout mainOptionsTabs;
    @BindView(R.id.viewPagerTopGames)
    CustomViewPager topGamesViewPager;
    @BindView(R.id.viewPagerMainOptions)
    CustomViewPager mainOptionsViewPager;
    @BindView(R.id.viewPagerBigAd)
    ViewPager bigAdViewPager;
    @BindView(R.id.indicatorBigAd)
    InkPageIndicator indicatorBigAd;
    @BindView(R.id.rvRecommendedGames)
    ShimmerRecyclerView rvRecGames;
    @BindView(R.id.navigateNext)
    View navigateNext;
    @BindView(R.id.navigateBack)
    View navigateBack;
    @BindView(R.id.btnNext)
    View btnNext;
    @BindView(R.id.btnBack)
    View btnBack;
    @BindView(R.id.btnTopBack)
    View btnTopBack;
    @BindView(R.id.btnTopNext)
    View btnTopNext;
    @BindView(R.id.main_toolbar)
    View mainToolbar;
    @BindView(R.id.connectivityGroup)
    Group connectivityGroup;
    @BindView(R.id.viewPagerSmallAd)
    ImageView ivSmallAd;
    @BindView(R.id.parentScrollView)
    NestedScrollView parentScrollView;

    /**
     * Each of the six bound category images has its own case, which picks one category key for the
     * GAME_CATEGORY extra. For example, a tap on ivRacing starts CategoryActivity with
     * GAME_RACING, so the empty default is never sent.
     */
    @OnClick({R.id.ivCasual, R.id.ivAction, R.id.ivRacing, R.id.ivRolePlay, R.id.ivStrategy,
            R.id.ivCards})
    public void onClick(View view) {
        Intent intent = new Intent(this, CategoryActivity.class);
        String gameCat = "";
        switch (view.getId()) {
            case R.id.ivCasual:
                gameCat = "GAME_CASUAL";
                break;
            case R.id.ivAction:
                gameCat = "GAME_ACTION";
                break;
            case R.id.ivRacing:
                gameCat = "GAME_RACING";
                break;
            case R.id.ivRolePlay:
                gameCat = "GAME_ROLE_PLAYING";
                break;
            case R.id.ivStrategy:
                gameCat = "GAME_STRATEGY";
                break;
            case R.id.ivCards:
                gameCat = "GAME_CARD";
                break;
        }
        intent.putExtra("GAME_CATEGORY", gameCat);
        // Connectivity is checked at tap time, so a screen that opened online still refuses to
        // navigate after the connection drops.
        if (isNetworkAvailable()) {
            startActivity(intent);
        }else {
            Toast.makeText(this,"Oops internet not available",Toast.LENGTH_SHORT).show();
        }
    }

    /* Tasks to be done when Activity is created*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come first: every later step reads the @BindView fields, which stay null
        // until bind runs.
        ButterKnife.bind(this);
        // initializeViews creates the CompositeDisposable and the ApkInfoExtractor, so it has to
        // run before addPreviousGamesIfAny adds to them.
        initializeViews();
        handleNetworkConnectivity();
        // The instance is not kept here. mPresenter must be set through setPresenter before
        // loadData below, or loadData throws a NullPointerException.
        new MainPresenterImpl(this);
        addPreviousGamesIfAny();
        loadData();
        navigateBack.setOnClickListener(v -> {
            // Steps the carousel back one page and stops at the first page.
            if (bigAdViewPager.getCurrentItem() > 0) {
                bigAdViewPager.setCurrentItem(bigAdViewPager.getCurrentItem() - 1, true);
            }
        });
        navigateNext.setOnClickListener(v -> {
            // Forward stepping only happens while the current index is below 3.
            if (bigAdViewPager.getCurrentItem() < 3) {
                bigAdViewPager.setCurrentItem(bigAdViewPager.getCurrentItem() + 1, true);
            }
        });
    }

    /* Add previous games if this is the first time app is launching*/
    private void addPreviousGamesIfAny() {
        /* Load previous games only on first launch*/
        boolean firstTimeGame = SharedPreferenceHelper.getSharedPreferenceBoolean
                ("DoWeHaveAnyGame", true);
        // The preference defaults to true, so a fresh install with no stored value counts as a
        // first launch. The scan and filter run on the io scheduler and deliver on the main
        // thread; the insert then moves back to io through a Completable.
        if (firstTimeGame) {
            disposable.add(apkInfoExtractor.getAllInstalledApkInfo()
                    .map(packageNames -> {
                        List<GameModel> gameModels = new ArrayList<>();
                        for (String packageName : packageNames) {
                            /* Packages whose "_multiwindow" secure setting is 2 are treated as games*/
                            int freeformMode = Settings.Secure.getInt(getContentResolver(),
                                    packageName + "_multiwindow", 1);
                            // The lookup defaults to 1 when the setting is absent, so packages
                            // with no such entry are left out of the list.
                            if (freeformMode == 2) {
                                GameModel gameModel = new GameModel(apkInfoExtractor.GetAppName(packageName),
                                        packageName);
                                gameModels.add(gameModel);
                            }
                        }
                        return gameModels;
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(games -> {
                        Completable.fromAction(() -> {
                            // An empty result skips the insert, but the action still completes.
                            // The flag is cleared either way, so the scan does not run on later
                            // launches.
                            if (!games.isEmpty()) {
                                GameCenterDB
                                        .getInstance(MainActivity.this)
                                        .gameCenterDao()
                                        .insertGamesToDb(games);
                            }
                        }).subscribeOn(Schedulers.io())
                                .subscribe(() -> SharedPreferenceHelper.setSharedPreferenceBoolean
                                        ("DoWeHaveAnyGame", false));
                    }));
        }

    }

    /* Show the network dependent views and toolbar scrolling only when network is available*/
    private void handleNetworkConnectivity() {
        // The toolbar's layout params must be AppBarLayout.LayoutParams, otherwise this cast
        // throws ClassCastException.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mainToolbar
                .getLayoutParams();
        // Runs once from onCreate, so the state chosen here stays until the activity is created
        // again.
        if (isNetworkAvailable()) {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            connectivityGroup.setVisibility(View.VISIBLE);
        } else {
            // Scroll flags of 0 pin the toolbar so it no longer scrolls or collapses with the
            // content.
            layoutParams.setScrollFlags(0);
            connectivityGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Applied on each resume, not only at creation, so the bars are hidden again when the user
        // returns to the screen.
        requestFullscreen();
        super.onResume();
    }

    /* Hide the system bars to make this app fullscreen*/
    private void requestFullscreen() {
        // IMMERSIVE keeps the bars hidden while the user interacts, until a swipe from the screen
        // edge reveals them.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /* Initialize the views binded above*/
    private void initializeViews() {
        disposable = new CompositeDisposable();
        apkInfoExtractor = new ApkInfoExtractor(this);
        showDummyAd();
        // Keeps up to two pages on either side of the current one in memory.
        topGamesViewPager.setOffscreenPageLimit(2);
        // Passing true lets the tabs rebuild when the adapter is attached in the next call, which
        // is why linking before setting the adapter works.
        topGamesTabs.setupWithViewPager(topGamesViewPager, true);
        setupTopGamesViewPager(topGamesViewPager);
        mainOptionsTabs.setupWithViewPager(mainOptionsViewPager, true);
        setupMainOptionsViewPager(mainOptionsViewPager);
        setupRecGamesRecyclerview();

    }

    /* Show a static set of advert images that rotate automatically*/
    private void showDummyAd() {
        // Loads a bundled drawable with an 8-pixel corner radius and no fade animation.
        GlideApp.with(this).load(R.drawable.app_of_the_day_red)
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                .into(ivSmallAd);
        // smallAdvertUrl is read at tap time, so a later change from showSmallAdverts is picked up
        // without setting a new listener.
        ivSmallAd.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(smallAdvertUrl));
            startActivity(browserIntent);
        });
        List<Advert> advertList = new ArrayList<>();
        advertList.add(new Advert("1",
                "https://images.example/ads/ad_1.png"));
        advertList.add(new Advert("2",
                "https://images.example/ads/ad_2.png"));
        advertList.add(new Advert("3",
                "https://images.example/ads/ad_3.png"));
        AdvertsViewPagerAdapter advertsViewPagerAdapter = new AdvertsViewPagerAdapter
                (getSupportFragmentManager(), advertList, 0);
        bigAdViewPager.setOffscreenPageLimit(2);
        bigAdViewPager.setAdapter(advertsViewPagerAdapter);
        // The indicator is linked after the adapter is set, so it can size its dots from the page
        // count.
        indicatorBigAd.setViewPager(bigAdViewPager);
        // The first tick comes after 6 seconds, then one every 3 seconds. Each tick maps to the
        // next page index and wraps from the last page to 0, so with three adverts the pages run
        // 0, 1, 2, 0.
        disposable.add(Observable.interval(6, 3, TimeUnit.SECONDS)
                .map(tick -> {
                    if (bigAdViewPager.getCurrentItem() < advertsViewPagerAdapter.getCount() - 1) {
                        return bigAdViewPager.getCurrentItem() + 1;
                    } else {
                        return 0;
                    }
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> bigAdViewPager.setCurrentItem(position, true)));
    }

    /* Setup Recommended games rv*/
    private void setupRecGamesRecyclerview() {
        // this is passed twice: once as the context and once as the TopGameItemClickListener for
        // item taps.
        gamesAdapter = new RecGamesAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rvRecGames.setLayoutManager(layoutManager);
        rvRecGames.setAdapter(gamesAdapter);
        btnNext.setOnClickListener(v -> {
            int size = rvRecGames.getAdapter().getItemCount();
            // Jumps three items past the last visible one; for example, with 10 items and item 4
            // last visible, it scrolls to 7. Nothing happens once the final item is visible.
            if (layoutManager.findLastVisibleItemPosition() < size - 1) {
                rvRecGames.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition() + 3);
            }
        });
        btnBack.setOnClickListener(v -> {
            // Moves back three items from the first visible one, for example from 6 to 3. This
            // only runs while item 0 is not fully visible.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                rvRecGames.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() - 3);
            }
        });
    }

    /* Setup main options viewPager*/
    private void setupMainOptionsViewPager(ViewPager viewPager) {
        MainOptionsViewPagerAdapter adapter = new MainOptionsViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    /* Setup Top games viewpager and assign listeners to left and right button*/
    private void setupTopGamesViewPager(ViewPager viewPager) {
        TopGamesViewPagerAdapter adapter = new TopGamesViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        btnTopNext.setOnClickListener(v -> {
            int position = topGamesViewPager.getCurrentItem();
            // The cast assumes every page of this adapter is a TopGamesFragment. The arrow buttons
            // hand the scrolling to the fragment on the visible page.
            TopGamesFragment topGamesFragment = (TopGamesFragment) adapter.getRegisteredFragment(position);
            topGamesFragment.navigateNext();
        });
        btnTopBack.setOnClickListener(v -> {
            int position = topGamesViewPager.getCurrentItem();
            TopGamesFragment topGamesFragment = (TopGamesFragment) adapter.getRegisteredFragment(position);
            topGamesFragment.navigateBack();
        });
    }

    /**
     * Requests small adverts, system info and recommended games in that order; big adverts are not
     * requested here.
     */
    private void loadData() {
        mPresenter.loadSmallAdverts();
        mPresenter.loadSystemInfo();
        mPresenter.loadRecommendedGames();
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        // Swaps the list for its shimmer placeholder until hideLoading is called.
        rvRecGames.showShimmerAdapter();
    }

    @Override
    public void hideLoading() {
        rvRecGames.hideShimmerAdapter();
    }

    @Override
    public void showErrorMessage(String message) {
        // The message is logged at debug level and also shown to the user as a short toast.
        Log.d(TAG, "showErrorMessage: " + message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showSmallAdverts(List<Advert> advertList) {
        // The list must hold at least one advert, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        smallAdvertUrl = advertList.get(0).getAdvertUrl();
    }

    @Override
    public void showBigAdverts(List<Advert> advertList) {
    }

    @Override
    public void showRecommendedGames(List<Game> games) {
        gamesAdapter.addGameToList(games);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void showSystemInfo(String cpuConfig, String ramConfig, String deviceName, String hddConfig) {
        tvCpu.setText(cpuConfig);
        // Prefixes the raw strings; for example, a ramConfig of "4 GB" shows as "Ram 4 GB".
        tvRam.setText(String.format("Ram %s", ramConfig));
        tvDeviceName.setText(deviceName);
        tvStorage.setText(String.format("Hdd %s", hddConfig));

    }


    @Override
    public void onItemClicked(Game game) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Opens the game's store URL with ACTION_VIEW, so whichever app handles that link receives
        // it.
        browserIntent.setData(Uri.parse(game.getPlaystoreUrl()));
        startActivity(browserIntent);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the carousel timer and any pending package scan, so they no longer
        // update views of the destroyed activity.
        super.onDestroy();
        mPresenter.destroy();
        disposable.dispose();
        mPresenter = null;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // requireNonNull throws if the connectivity service is unavailable. A null active network
        // means offline and yields false.
        NetworkInfo activeNetwork = Objects.requireNonNull(cm).getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
