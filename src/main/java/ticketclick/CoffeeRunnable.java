/*
 * Wraps one of two CoffeViewHolder companion actions on a holder as a Runnable, so the action runs
 * later, wherever a Runnable is accepted, against the holder captured at construction.
 */
package ticketclick;

import ticket.ui.ticketdetail.adapter.CoffeViewHolder;

public final class CoffeeRunnable implements Runnable {

    public final int mode;
    public final CoffeViewHolder coffeeViewHolder;

    public CoffeeRunnable(CoffeViewHolder coffeeViewHolder, int mode) {
        this.mode = mode;
        this.coffeeViewHolder = coffeeViewHolder;
    }

    @Override
    public final void run() {
        // Mode 0 calls showError. Any other value calls showTurnReserved rather than failing.
        switch (mode) {
            case 0:
                CoffeViewHolder.Companion.showError(coffeeViewHolder);
                break;
            default:
                CoffeViewHolder.Companion.showTurnReserved(coffeeViewHolder);
                break;
        }
    }
}
