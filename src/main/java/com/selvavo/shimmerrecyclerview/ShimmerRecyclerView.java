/*
 * Swaps between the caller's adapter and a built-in adapter of fixed grey squares, keeping the
 * caller's adapter in a field between the two calls. Showing twice or hiding twice changes
 * nothing.
 */
package com.selvavo.shimmerrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView that shows grey placeholder cells while its data loads: showShimmerAdapter()
 * puts them in place of the real adapter, hideShimmerAdapter() brings the real one back.
 */
public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_COUNT = 9;

    /**
     * Null when showShimmerAdapter ran before any adapter was set; hiding then leaves the list
     * without an adapter.
     */
    private Adapter actualAdapter;
    private final Adapter<ViewHolder> shimmerAdapter = new Adapter<ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each placeholder is a plain 64 dp square view. Nothing is bound because the cells
            // carry no data.
            View placeholder = new View(parent.getContext());
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                    getResources().getDisplayMetrics());
            placeholder.setLayoutParams(new LayoutParams(size, size));
            placeholder.setBackgroundColor(Color.LTGRAY);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(placeholder) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_COUNT;
        }
    };

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showShimmerAdapter() {
        // Without this check, a second call would save the placeholder adapter as the real one and
        // lose the caller's adapter.
        if (getAdapter() != shimmerAdapter) {
            actualAdapter = getAdapter();
            setAdapter(shimmerAdapter);
        }
    }

    public void hideShimmerAdapter() {
        // Restores only while the placeholders are shown, so an adapter set in the meantime is not
        // replaced.
        if (getAdapter() == shimmerAdapter) {
            setAdapter(actualAdapter);
        }
    }
}
