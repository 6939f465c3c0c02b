/*
 * Lists installed apps by package name in a RecyclerView and reports taps as GameModel objects.
 * addGameToList replaces the package list. Each bind looks up the app's label and icon through
 * ApkInfoExtractor, builds a GameModel, shows it and keeps it by position. A tap on that row can
 * then hand the same model to the GameItemClickListener.
 */
package com.selvavo.gamecenter.ui.selectgame;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.models.GameModel;
import com.selvavo.gamecenter.utils.ApkInfoExtractor;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameListViewHolder> {

    private Context context;
    /**
     * Package names in display order. The field is null until addGameToList is called, and
     * getItemCount treats null as zero rows.
     */
    private List<String> gameList;
    /**
     * Filled in as rows are bound; a position that has never been bound has no entry.
     */
    private SparseArray<GameModel> gameModels = new SparseArray<>();
    private GameItemClickListener itemClickListener;

    class GameListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivGameLogo)
        ImageView ivGameLogo;

        @BindView(R.id.tvGameName)
        TextView tvGameName;

        GameListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is its own click listener, so onClick reads the row's adapter position at
            // the moment of the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks the model up by adapter position in gameModels, where bind stores it.
            itemClickListener.onGameClicked(gameModels.get(getAdapterPosition()));
        }
    }

    GameListAdapter(Context context, GameItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every visible row against
     * it.
     */
    void addGameToList(List<String> gameList) {
        this.gameList = gameList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GameListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_select_game_item, parent, false);
        return new GameListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameListViewHolder viewHolder, int position) {
        bind(viewHolder, position);
    }

    private void bind(GameListViewHolder viewHolder, int position) {
        // A new extractor is built on every bind, so the name and icon lookups run on the main
        // thread each time a row is bound.
        ApkInfoExtractor apkInfoExtractor = new ApkInfoExtractor(context);
        String packageName = gameList.get(position);
        String applicationName = apkInfoExtractor.GetAppName(packageName);
        Drawable logo = apkInfoExtractor.getAppIconByPackageName(packageName);
        GameModel gameModel = new GameModel(applicationName, packageName);
        // Each bind stores the model under its position, replacing the one of an earlier bind.
        gameModels.put(position, gameModel);
        viewHolder.tvGameName.setText(gameModel.getName());
        viewHolder.ivGameLogo.setImageDrawable(logo);
    }

    @Override
    public int getItemCount() {
        return gameList == null ? 0 : gameList.size();
    }
}
