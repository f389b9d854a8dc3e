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
        // Mode 0 calls runLoadMore. Any other value, not only 1, calls runResetLoading.
        switch (mode) {
            case 0:
                PaginationScrollListener.runLoadMore(listener);
                break;
            default:
                PaginationScrollListener.runResetLoading(listener);
                break;
        }
    }
}
