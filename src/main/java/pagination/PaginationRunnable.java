package pagination;

import ticket.ui.search.PaginationScrollListener;

public final class PaginationRunnable implements Runnable {

    public final int mode;
    public final PaginationScrollListener listener;

    public PaginationRunnable(PaginationScrollListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Every mode loads the next page: the listener has no separate reset of its loading state.
        switch (mode) {
            case 0:
                listener.loadMoreItems();
                break;
            default:
                listener.loadMoreItems();
                break;
        }
    }
}
