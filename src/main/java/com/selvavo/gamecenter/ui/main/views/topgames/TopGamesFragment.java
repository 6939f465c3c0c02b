/*
 * Shows one category of top games in a horizontal grid with three rows. getInstance stores the
 * category in the arguments, onCreate reads it back, and onViewCreated builds a
 * TopGamesPresenterImpl and asks it for the matching list. The presenter calls back through
 * showLoading, hideLoading, showGames and showErrorMessage, which drive the shimmer placeholder,
 * the adapter and a toast. A presenter and a view binding are created for each view and released
 * together in onDestroyView. navigateNext and navigateBack let outside code scroll the grid.
 */
package com.selvavo.gamecenter.ui.main.views.topgames;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.models.Game;
import com.selvavo.gamecenter.ui.main.adapters.Listeners.TopGameItemClickListener;
import com.selvavo.gamecenter.ui.main.adapters.TopGamesAdapter;
import com.selvavo.shimmerrecyclerview.ShimmerRecyclerView;

import java.util.List;

public class TopGamesFragment extends Fragment implements TopGamesContract.View, TopGameItemClickListener {

    /**
     * Argument key for the category string that loadGamesByCategory compares against its three
     * case labels.
     */
    public static final String KEY_CATEGORY = "key_category";

    @BindView(R.id.rvTopGames)
    ShimmerRecyclerView gameRecyclerView;

    private Unbinder unbinder;

    private TopGamesContract.Presenter presenter;

    private TopGamesAdapter topGamesAdapter;

    private GridLayoutManager layoutManager;
    /**
     * Stays empty when the fragment has no arguments, and then no load is started.
     */
    private String category = "";

    /**
     * Passing the category through the arguments bundle rather than a field lets the fragment read
     * it back in onCreate.
     */
    public static TopGamesFragment getInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORY, category);
        TopGamesFragment fragment = new TopGamesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The fallback "topselling_free" applies only when arguments exist but lack the key.
            // Without arguments the field keeps "", so loadGamesByCategory matches no case and the
            // list stays empty.
            category = getArguments().getString(KEY_CATEGORY, "topselling_free");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_top_games_fragment, container, false);
        // Binding has to happen before gameRecyclerView is used below, because it is the binding
        // that assigns that field.
        unbinder = ButterKnife.bind(this, view);
        topGamesAdapter = new TopGamesAdapter(getActivity(), this);
        // With HORIZONTAL orientation the span count of 3 gives three rows that scroll sideways.
        // The manager is kept in a field so the navigate methods can ask it for visible positions.
        layoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.HORIZONTAL, false);
        gameRecyclerView.setLayoutManager(layoutManager);
        gameRecyclerView.setAdapter(topGamesAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter's constructor also passes itself to setPresenter, so both assignments hold
        // the same object. It has to exist before loadGamesByCategory calls into it.
        presenter = new TopGamesPresenterImpl(this);
        loadGamesByCategory();
    }

    /**
     * Maps each category string to one presenter load. Any other string, including the empty
     * default, falls through every case and loads nothing.
     */
    private void loadGamesByCategory() {
        switch (category) {
            case "topselling_free":
                presenter.loadTopFreeGames();
                break;
            case "topgrossing":
                presenter.loadTopGrossingGames();
                break;
            case "movers_shakers":
                presenter.loadTopTrendingGames();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying the presenter first disposes its pending loads and drops its view reference.
        // This happens before unbind clears gameRecyclerView, so those loads stop calling back
        // before that field is cleared.
        presenter.destroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(TopGamesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        gameRecyclerView.showShimmerAdapter();
    }

    @Override
    public void hideLoading() {
        gameRecyclerView.hideShimmerAdapter();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGames(List<Game> gamesList) {
        // Every list the presenter delivers goes straight to the adapter's addGameToList.
        topGamesAdapter.addGameToList(gamesList);
    }

    @Override
    public void onItemClicked(Game game) {
        // ACTION_VIEW with the game's store URL lets the system choose which app opens the link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(game.getPlaystoreUrl()));
        startActivity(intent);
    }

    // Related to recycler view scrolling
    public void navigateNext() {
        RecyclerView.Adapter adapter = gameRecyclerView.getAdapter();
        int itemCount = adapter.getItemCount();
        // Scrolls only while the last item is not yet visible. For example, with 30 items and
        // position 11 last visible, 11 < 29, so the grid scrolls toward position 20.
        if (layoutManager.findLastVisibleItemPosition() < itemCount - 1) {
            gameRecyclerView.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition() + 9);
        }
    }

    public void navigateBack() {
        // Only scrolls back when the first item is not fully in view; a target below the first
        // item, such as 5 - 9 = -4, becomes 0.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
            gameRecyclerView.smoothScrollToPosition(Math.max(0, layoutManager.findFirstVisibleItemPosition() - 9));
        }
    }
}
