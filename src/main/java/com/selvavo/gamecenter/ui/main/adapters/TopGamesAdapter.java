/*
 * RecyclerView adapter for a ranked top-games strip, with one row per Game. Each row is sized so
 * three fit across the screen and shows a 1-based rank, title, genre, score and remote icon. The
 * owning screen supplies the list through addGameToList, and a tap reports that row's Game to the
 * listener.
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
import com.selvavo.gamecenter.utils.ViewUtils;

import java.util.List;

public class TopGamesAdapter extends RecyclerView.Adapter<TopGamesAdapter.TopGamesViewHolder>{

    private Context context;
    private TopGameItemClickListener itemClickListener;
    private List<Game> gameList;

    public TopGamesAdapter(Context context, TopGameItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference without copying and redraws every row.
     */
    public void addGameToList(List<Game> gameList) {
        this.gameList = gameList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TopGamesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.layout_top_games_item, viewGroup, false);
        // three items fit across the screen width minus padding
        view.getLayoutParams().width = (ViewUtils.getScreenWidth(context) - ViewUtils.dpToPx(64))/3;
        return new TopGamesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopGamesViewHolder topGamesViewHolder, int pos) {
        bind(topGamesViewHolder, pos);
    }

    private void bind(TopGamesViewHolder holder, int pos) {
        Game game = gameList.get(pos);
        // The rank is the position plus one, so the first game shows "1".
        holder.tvCount.setText(Integer.toString(pos+1));
        holder.tvGameName.setText(game.getTitle());
        holder.tvGameCategory.setText(game.getGenre());
        holder.rbGameRatings.setRating(game.getScore().floatValue());
        // dontAnimate stops Glide from cross-fading when a recycled row gets a new icon.
        GlideApp.with(context).load(game.getIcon()).dontAnimate().into(holder.ivGameLogo);
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is supplied.
        return gameList == null ? 0 : gameList.size();
    }

    class TopGamesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tvCount) TextView tvCount;
        @BindView(R.id.tvGameName) TextView tvGameName;
        @BindView(R.id.tvGameCategory) TextView tvGameCategory;
        @BindView(R.id.rbGameRatings) RatingBar rbGameRatings;
        @BindView(R.id.ivGameLogo) ImageView ivGameLogo;
        @BindView(R.id.ivDownload) ImageView ivDownload;

        TopGamesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION while the list is being refreshed, before the next layout pass.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Positions match list indices one to one because there is no header row.
            itemClickListener.onItemClicked(gameList.get(getAdapterPosition()));
        }
    }
}
