/*
 * Screen that lists the saved games in a horizontal two-row grid and lets the user launch or
 * remove the selected one. onCreateView binds the views and builds the adapter, and onViewCreated
 * creates the presenter, whose constructor registers itself here through setPresenter before
 * loadSavedGames runs. The adapter calls onItemClicked, which stores selectedGame for the start
 * and remove buttons. Removal deletes the row on an IO thread and then tells a service about it.
 * onDestroyView disposes the pending work before it unbinds the views.
 */
package com.selvavo.gamecenter.ui.main.views.mainoptions.mygames;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.local.GameCenterDB;
import com.selvavo.gamecenter.data.models.GameModel;
import com.selvavo.gamecenter.ui.main.adapters.Listeners.MyGameItemClickListener;
import com.selvavo.gamecenter.ui.main.adapters.MyGamesAdapter;
import com.selvavo.gamecenter.ui.selectgame.SelectGameActivity;
import com.selvavo.gamecenter.utils.HorizontalGridSpacingItemDecoration;
import com.selvavo.gamecenter.utils.ViewUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class MyGamesFragment extends Fragment implements MyGamesContract.View, MyGameItemClickListener {

    private Unbinder unbinder;
    private MyGamesContract.Presenter presenter;
    /**
     * Created in onCreateView and filled through showSavedGames; the remove handler also resets
     * its selectedPos directly.
     */
    private MyGamesAdapter myGamesAdapter;
    /**
     * Null until an item is tapped and again after a removal; both buttons check it before acting.
     */
    private GameModel selectedGame;
    private GameCenterDB centerDB;
    /**
     * Holds only the delete operations started by the remove button, so onDestroyView can cancel
     * them.
     */
    private CompositeDisposable mDisposable;

    @BindView(R.id.rvMyGames)
    RecyclerView gameRecyclerView;
    @BindView(R.id.tvTodayDuration)
    TextView tvTodayDuration;
    @BindView(R.id.tvTotalDuration)
    TextView tvTotalDuration;
    @BindView(R.id.btnStartGame)
    Button btnStartGame;
    @BindView(R.id.btnRemoveGame)
    Button btnRemoveGame;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_my_games_fragment,container,false);
        // Must run before any @BindView field is used, because the fields below are null until
        // this call.
        unbinder = ButterKnife.bind(this,rootView);
        centerDB = GameCenterDB.getInstance(getContext());
        mDisposable = new CompositeDisposable();

        myGamesAdapter = new MyGamesAdapter(getActivity(),this);
        // Horizontal GridLayoutManager with a span count of 2, so items fill two rows and the list
        // scrolls sideways.
        gameRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2, LinearLayoutManager.HORIZONTAL,false));
        // Uses the same span count of 2 as the layout manager, with the spacing given in dp and
        // converted to pixels.
        gameRecyclerView.addItemDecoration(new HorizontalGridSpacingItemDecoration(2, ViewUtils.dpToPx(20), true));
        gameRecyclerView.setAdapter(myGamesAdapter);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The instance is not kept in a local variable: its constructor calls setPresenter(this),
        // which assigns the presenter field that the next line needs.
        new MyGamesPresenterImpl(this,getActivity()
        );

        // Works only because the constructor call above has already set presenter; without it this
        // line would throw a NullPointerException.
        presenter.loadSavedGames();

        btnStartGame.setOnClickListener(v -> {
            if (selectedGame != null){
                // getLaunchIntentForPackage returns null when the package has no launch activity
                // or is not installed; then nothing is started.
                Intent launchIntent = Objects.requireNonNull(getActivity()).getPackageManager().
                        getLaunchIntentForPackage(selectedGame.getPackageName());
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launch activity, so nothing starts in that case.
                if (launchIntent != null) startActivity(launchIntent);
            } else {
                Toast.makeText(getActivity(), "Oops nothing selected", Toast.LENGTH_SHORT).show();
            }
        });

        btnRemoveGame.setOnClickListener(v -> {
            if (selectedGame != null){
                //Remove from db
                mDisposable.add(Completable.fromAction(() -> centerDB.gameCenterDao().deleteGameFromDb(selectedGame.getPackageName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // After the row is deleted, this intent carries the removed package to a
                    // service in another package, with manual_mode true and add_as_game false.
                    Intent serviceIntent = new Intent();
                    serviceIntent.setAction("com.primebook.gamezone.AppInstallListenerService");
                    serviceIntent.setPackage("com.primebook.gamezone");
                    serviceIntent.putExtra("package", selectedGame.getPackageName());
                    serviceIntent.putExtra("manual_mode",true);
                    serviceIntent.putExtra("add_as_game", false);
                    // Uses selectedGame before it is cleared on the next step; swapping the two
                    // would put a null getPackageName call here.
                    getContext().startService(serviceIntent);

                    // Clears the selection so a second press shows the toast instead of deleting
                    // again.
                    selectedGame = null;

                    btnRemoveGame.setVisibility(View.GONE);
                    // Resets the adapter's selection marker, so no item is highlighted.
                    myGamesAdapter.selectedPos = RecyclerView.NO_POSITION;

                }));
            } else {
                Toast.makeText(getActivity(), "Oops nothing selected", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void showSavedGames(List<GameModel> gamesList) {
        // Called with each list the presenter receives; the adapter decides how a list merges with
        // what it already shows.
        myGamesAdapter.addGameToList(gamesList);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Called by the presenter contract to report a failure message to the user as a short
        // toast.
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(MyGamesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed before unbind so that a pending delete callback cannot reach btnRemoveGame
        // after ButterKnife has nulled it.
        mDisposable.dispose();
        unbinder.unbind();
        // Drops the presenter's view reference and stops its database subscription, so no
        // showSavedGames call arrives after the views are gone.
        presenter.destroy();
    }

    @Override
    public void onItemClicked(GameModel selectedGame) {

        // The adapter passes a null game for the add entry, so a null here opens
        // SelectGameActivity instead of selecting anything.
        if (selectedGame == null)
            startActivity(new Intent(getActivity(), SelectGameActivity.class));
        else {
            this.selectedGame = selectedGame;

            // Only games that the user added can be removed, so the remove button shows only for
            // those and is hidden for the others.
            if (this.selectedGame.getAddedByUser())
                btnRemoveGame.setVisibility(View.VISIBLE);
            else btnRemoveGame.setVisibility(View.GONE);

        }

    }
}
