/*
 * Shows one game category as a swipeable strip of header images above a grid of that category's
 * games. The "GAME_CATEGORY" intent extra picks the starting page. onCreate binds and sets up the
 * views, then creates the presenter, which registers itself through setPresenter, and asks it for
 * that category's games. Selecting another page updates the shared category field, the title and
 * the back/next buttons, and loads again. The presenter answers through showLoading, hideLoading
 * and showGames, and tapping a game opens its store URL.
 */
package com.selvavo.gamecenter.ui.categories;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.models.Game;
import com.selvavo.gamecenter.utils.GridSpacingItemDecoration;
import com.selvavo.gamecenter.utils.ViewUtils;
import com.selvavo.shimmerrecyclerview.ShimmerRecyclerView;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import java.util.List;

public class CategoryActivity extends AppCompatActivity implements CategoryContract.View, CategoryGamesAdapter.CategoryGameClickListener {
    @BindView(R.id.viewPagerCategoryHeader)
    ViewPager headerViewPager;
    @BindView(R.id.indicatorCategoryHeader)
    InkPageIndicator indicatorCategoryHeader;
    @BindView(R.id.rvGamesByCategory)
    ShimmerRecyclerView rvGamesByCategory;
    @BindView(R.id.tvCategory)
    TextView pageCategory;
    @BindView(R.id.btnBack)
    View btnBack;
    @BindView(R.id.btnNext)
    View btnNext;
    @BindView(R.id.categoryToolbar)
    Toolbar categoryToolbar;

    private CategoryContract.Presenter mPresenter;
    /**
     * Header images are matched to categories by index, so headers[i] must show categories[i]; the
     * button bounds use headers.length in one place and categories.length in another, so both
     * arrays must keep the same length.
     */
    private int[] headers = {
            R.drawable.category_casual_min,
            R.drawable.category_racing_min,
            R.drawable.category_strategy_min,
            R.drawable.category_action_min,
            R.drawable.category_rpg_min,
            R.drawable.category_card_min
    };

    /**
     * Category keys, compared with the intent extra and passed to the presenter; a page index maps
     * straight to a key here.
     */
    private String[] categories = {
            "GAME_CASUAL",
            "GAME_RACING",
            "GAME_STRATEGY",
            "GAME_ACTION",
            "GAME_ROLE_PLAYING",
            "GAME_CARD"
    };

    private CategoryGamesAdapter gamesAdapter;

    /**
     * Current category key: set from the intent in onCreate and overwritten on every page
     * selection.
     */
    private String category;
    private Unbinder unbinder;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        requestFullscreen();
        // Binding must come before any use of the annotated view fields; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(categoryToolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        category = getIntent().getStringExtra("GAME_CATEGORY");

        // Keys without a case in fetchRealCategoryName are shown unchanged.
        pageCategory.setText(fetchRealCategoryName(category));

        initializeViews();

        // The constructor calls setPresenter(this), so mPresenter is already assigned when the
        // next line runs.
        new CategoryPresenterImpl(this);
        mPresenter.loadGamesByCategory(category);
    }

    /**
     * Turns a key into a title, for example "GAME_RACING" becomes "Racing Games"; the default
     * branch returns any other key as it came.
     */
    private String fetchRealCategoryName(String category) {
        switch (category) {
            case "GAME_ACTION" :
                return "Action Games";
            case "GAME_CASUAL" :
                return "Casual Games";
            case "GAME_ROLE_PLAYING" :
                return "Role Play Games";
            case "GAME_CARD" :
                return "Card Games";
            case "GAME_RACING" :
                return "Racing Games";
            case "GAME_STRATEGY" :
                return "Strategy Games";
            default :
                return category;
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The immersive flags are applied again on every resume, since they may no longer be in
        // effect when the activity returns.
        requestFullscreen();
    }

    private void requestFullscreen() {
        // The LAYOUT_* flags lay the content out behind the system bars, so it does not shift when
        // the bars are hidden.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void initializeViews() {
        // With six headers, keeping three pages on each side of the current one keeps most header
        // fragments alive while swiping.
        headerViewPager.setOffscreenPageLimit(3);
        CategoryHeaderViewPagerAdapter adapter = new CategoryHeaderViewPagerAdapter(getSupportFragmentManager(), headers);
        headerViewPager.setAdapter(adapter);

        // Moves the pager to the starting category's index. For example, "GAME_STRATEGY" is index
        // 2, so page 2 opens with both buttons visible. If no key matches, the pager stays on page
        // 0 and the buttons keep their layout visibility.
        for (int i = 0; i < categories.length; i++) {
            if (category.equals(categories[i])) {
                headerViewPager.setCurrentItem(i);
                if (i == 0) {
                    btnBack.setVisibility(View.GONE);
                } else if (i == categories.length - 1) {
                    btnNext.setVisibility(View.GONE);
                } else {
                    btnBack.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        // The listener is added only after the initial setCurrentItem, so that jump does not fire
        // onPageSelected and start a second load beside the one in onCreate.
        headerViewPager.addOnPageChangeListener(new PageChangeListener());

        indicatorCategoryHeader.setViewPager(headerViewPager);


        gamesAdapter = new CategoryGamesAdapter(this, this);
        // Grid of 8 columns; the spacing decoration below is given the same count of 8, and the
        // two values must stay equal.
        rvGamesByCategory.setLayoutManager(new GridLayoutManager(this, 8, GridLayoutManager.VERTICAL, false));

        rvGamesByCategory.addItemDecoration(new GridSpacingItemDecoration(8, ViewUtils.dpToPx(20.0F), true));
        rvGamesByCategory.setItemAnimator(new DefaultItemAnimator());
        rvGamesByCategory.setAdapter(gamesAdapter);

        // The back and next buttons only move the pager, with their bounds checked; the new page
        // is then handled by PageChangeListener.
        btnBack.setOnClickListener(view -> {
            if (headerViewPager.getCurrentItem() > 0)
                headerViewPager.setCurrentItem(headerViewPager.getCurrentItem() - 1, true);
        });

        btnNext.setOnClickListener(view -> {
            if (headerViewPager.getCurrentItem() < headers.length - 1)
                headerViewPager.setCurrentItem(headerViewPager.getCurrentItem() + 1, true);
        });
    }

    @Override
    public void showGames(List<Game> gameList) {
        // The adapter replaces its list with this one rather than appending to it.
        gamesAdapter.addGameToList(gameList);
    }

    @Override
    public void setPresenter(CategoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        rvGamesByCategory.showShimmerAdapter();
    }

    @Override
    public void hideLoading() {
        rvGamesByCategory.hideShimmerAdapter();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGameClicked(Game game) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with the game's store URL lets the system choose the app that opens it.
        intent.setData(Uri.parse(game.getPlaystoreUrl()));
        startActivity(intent);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Maps the page index back to its key. For example, position 5 gives "GAME_CARD",
            // reloads that category's games and hides the next button.
            category = categories[position];
            pageCategory.setText(fetchRealCategoryName(categories[position]));
            mPresenter.loadGamesByCategory(category);
            if (position == 0) {
                btnBack.setVisibility(View.GONE);
            } else if (position == headers.length - 1) {
                btnNext.setVisibility(View.GONE);
            } else {
                btnBack.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Disposes the presenter's pending loads before its reference is dropped.
        mPresenter.destroy();
        mPresenter = null;
    }
}
