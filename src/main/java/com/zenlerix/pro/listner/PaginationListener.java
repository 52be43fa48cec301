package com.zenlerix.pro.listner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless-scroll listener for a vertical list. On every scroll it reports the first visible
 * position, and on a downward scroll that brings the last item into view it asks for the next
 * page, unless a page is loading or the last one has arrived.
 */
public abstract class PaginationListener extends RecyclerView.OnScrollListener {

    @NonNull
    private final LinearLayoutManager layoutManager;

    public PaginationListener(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        firstVisibleItemPosition(firstVisibleItemPosition);
        if (dy <= 0 || isLoading() || isLastPage()) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        if (firstVisibleItemPosition >= 0 && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    /**
     * -1 when no item is visible.
     */
    public abstract void firstVisibleItemPosition(int firstVisibleItemPosition);
}
