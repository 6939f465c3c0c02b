/*
 * Adapter for the category games grid. Each row shows a game's title, genre, rating and icon, and
 * a tap on a row is passed to the listener given at construction. The list is swapped in whole by
 * addGameToList. Until that first call the list is null and the grid is empty. Each view holder
 * binds its own views and listens for taps on its whole row.
 */
package com.selvavo.gamecenter.ui.categories;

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
import com.selvavo.gamecenter.utils.GlideApp;

import java.util.List;

public class CategoryGamesAdapter extends RecyclerView.Adapter<CategoryGamesAdapter.CategoryGamesViewHolder> {
    private Context context;
    /**
     * Null until the first addGameToList call; getItemCount treats null as zero rows.
     */
    private List<Game> gameList;
    private CategoryGameClickListener gameClickListener;

    interface CategoryGameClickListener {
        void onGameClicked(Game game);
    }

    CategoryGamesAdapter(Context context, CategoryGameClickListener listener) {
        this.context = context;
        this.gameClickListener = listener;
    }

    /**
     * Stores the reference it is given as is and redraws every row, so the whole grid is replaced.
     */
    public void addGameToList(List<Game> gameList) {
        this.gameList = gameList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryGamesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching the row to the RecyclerView, which adds it to the parent
        // itself.
        View itemView = inflater.inflate(R.layout.activity_category_item, parent, false);
        return new CategoryGamesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryGamesViewHolder holder, int position) {
        bind(holder, position);
    }

    private void bind(CategoryGamesViewHolder holder, int position) {
        Game game = gameList.get(position);

        holder.tvGameName.setText(game.getTitle());
        holder.tvGameCategory.setText(game.getGenre());
        // getScore is read through floatValue, so a game must have a non-null score to be bound.
        holder.rbGameRatings.setRating(game.getScore().floatValue());

        // dontAnimate stops Glide's transition, so recycled rows do not fade the icon in each time
        // they are bound.
        GlideApp.with(context)
                .load(game.getIcon())
                .dontAnimate()
                .into(holder.ivGameLogo);

    }

    @Override
    public int getItemCount() {
        return gameList == null ? 0 : gameList.size();
    }

    class CategoryGamesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvGameCategory)
        TextView tvGameCategory;
        @BindView(R.id.rbGameRatings)
        RatingBar rbGameRatings;
        @BindView(R.id.ivGameLogo)
        ImageView ivGameLogo;

        CategoryGamesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder listens for taps on its whole row and looks up the game only when
            // tapped, so a recycled row reports the game it currently shows.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) during a layout change; such a tap is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            gameClickListener.onGameClicked(gameList.get(getAdapterPosition()));
        }
    }
}
