/*
 * RecyclerView adapter for the user's games list, with a fixed "add" tile at adapter position 0
 * and one row per game after it. Adapter positions are shifted by one from gameList indices
 * throughout: binding subtracts one, and clicks subtract one before indexing. The adapter tracks a
 * single selected game through selectedPos and each model's selected flag, redraws the whole list
 * when the selection changes, and reports taps to the listener.
 */
package com.selvavo.gamecenter.ui.main.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvavo.gamecenter.R;
import com.selvavo.gamecenter.data.models.GameModel;
import com.selvavo.gamecenter.ui.main.adapters.Listeners.MyGameItemClickListener;
import com.selvavo.gamecenter.utils.ApkInfoExtractor;

import java.util.List;

public class MyGamesAdapter extends RecyclerView.Adapter<MyGamesAdapter.MyGamesViewHolder> {

    /**
     * View type for position 0, the "add" tile.
     */
    private static final int TYPE_FIRST_ITEM = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;
    private List<GameModel> gameList;
    private MyGameItemClickListener itemClickListener;
    /**
     * Holds a gameList index, not an adapter position, or NO_POSITION when no game is selected.
     */
    public int selectedPos = RecyclerView.NO_POSITION;


    public MyGamesAdapter(Context context, MyGameItemClickListener clickListener) {
        this.context = context;
        this.itemClickListener = clickListener;
    }

    /**
     * Replaces the list reference and redraws everything; the new list has no selected game, so
     * selectedPos is cleared.
     */
    public void addGameToList(List<GameModel> list) {
        this.gameList = list;
        selectedPos = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyGamesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Stays null only for view types other than the two that getItemViewType returns.
        View view = null;
        switch (viewType) {
            case TYPE_FIRST_ITEM:
                view = inflater.inflate(R.layout.layout_my_games_add, viewGroup, false);
                break;
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.layout_my_games_item, viewGroup, false);
                break;
        }
        return new MyGamesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyGamesViewHolder myGamesViewHolder, int pos) {
            // position 0 is the "add" item, so games are shifted by one
            bind(myGamesViewHolder, pos-1);
    }


    private void bind(MyGamesViewHolder viewHolder, int pos) {
        // The "add" tile arrives here with pos -1 and is skipped by the type check, so gameList is
        // never read at -1. For example, adapter position 3 reads gameList index 2.
        int type = viewHolder.getItemViewType();
        if (type == TYPE_ITEM) {
            GameModel model = gameList.get(pos);

            // The icon comes from the package manager for the game's package on every bind.
            Drawable icon = new ApkInfoExtractor(context).getAppIconByPackageName(model.getPackageName());
            viewHolder.tvGameName.setText(model.getName());
            viewHolder.ivGameLogo.setImageDrawable(icon);
            // The background is set or cleared on every bind because recycled views may carry an
            // earlier row's selection.
            viewHolder.itemView.setBackground(model.getSelected() ? context.getDrawable(R.drawable.recyclerview_selector) : null);
        }
    }


    @Override
    public int getItemCount() {
        // The "add" tile is always counted, so the count is 1 even before any list arrives.
        return gameList == null ? 1 : gameList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_FIRST_ITEM : TYPE_ITEM;
    }

    class MyGamesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.ivGameLogo) ImageView ivGameLogo;
        @BindView(R.id.tvGameName) TextView tvGameName;

        MyGamesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getItemViewType() == TYPE_FIRST_ITEM) {
                // The "add" tile reports a null game to the listener.
                itemClickListener.onItemClicked(null);
            } else if (getItemViewType() == TYPE_ITEM && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Clears the flag on the previously selected model, so at most one model stays
                // marked.
                if (selectedPos != RecyclerView.NO_POSITION) {
                    gameList.get(selectedPos).setSelected(false);
                }
                // Converts adapter position to list index. A tap at adapter position 2 selects
                // gameList index 1.
                selectedPos = getAdapterPosition()-1;
                gameList.get(selectedPos).setSelected(true);
                // Redraws the whole list so both the old and the new selected rows update their
                // backgrounds.
                notifyDataSetChanged();
                itemClickListener.onItemClicked(gameList.get(selectedPos));
            }
        }
    }
}
