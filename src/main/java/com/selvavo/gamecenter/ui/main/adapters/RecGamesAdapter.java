/*
 * RecyclerView adapter for the recommended games list, with one row per Game. The presenter-driven
 * screen hands it a list through addGameToList, bind fills each row's title, genre, score and
 * remote icon, and a tap passes that row's Game to the listener. Until a list is given, the
 * adapter reports zero items.
 */
package com.selvavo.gamecenter.ui.main.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.models.Game;
import com.selvavo.gamecenter.ui.main.adapters.Listeners.TopGameItemClickListener;
import com.selvavo.gamecenter.utils.GlideApp;

import java.util.List;

public class RecGamesAdapter extends RecyclerView.Adapter<RecGamesAdapter.RecGamesViewHolder> {

    private Context context;
    private TopGameItemClickListener itemClickListener;
    /**
     * Stays null until addGameToList is called.
     */
    private List<Game> gameList;

    public RecGamesAdapter(Context context, TopGameItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the caller's list reference and redraws all rows. Later changes to that list show
     * only after another notify call.
     */
    public void addGameToList(List<Game> gameList) {
        this.gameList = gameList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecGamesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // There is only one row layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.layout_recommended_item, viewGroup, false);
        return new RecGamesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecGamesViewHolder recGamesViewHolder, int pos) {
        bind(recGamesViewHolder, pos);
    }

    private void bind(RecGamesViewHolder holder, int pos) {
        Game game = gameList.get(pos);
        holder.tvGameName.setText(game.getTitle());
        holder.tvGameCategory.setText(game.getGenre());
        // The score is shown through its float value on the RatingBar.
        holder.rbGameRatings.setRating(game.getScore().floatValue());
        // Glide loads the icon URL or resource into the logo view. dontAnimate stops a fade when a
        // recycled row gets a new image.
        GlideApp.with(context).load(game.getIcon()).dontAnimate().into(holder.ivGameLogo);
    }

    @Override
    public int getItemCount() {
        // Zero rows before the first list arrives, so binding never reads a null list.
        return gameList == null ? 0 : gameList.size();
    }

    class RecGamesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tvGameName) TextView tvGameName;
        @BindView(R.id.tvGameCategory) TextView tvGameCategory;
        @BindView(R.id.rbGameRatings) RatingBar rbGameRatings;
        @BindView(R.id.ivGameLogo) ImageView ivGameLogo;


        RecGamesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION while an update is pending; such a tap is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // There is no header row here, so the adapter position is used directly as the list
            // index.
            itemClickListener.onItemClicked(gameList.get(getAdapterPosition()));
        }
    }
}
