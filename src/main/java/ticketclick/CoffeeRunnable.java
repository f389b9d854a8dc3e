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
        // Mode 0 calls invokeShowError. Any other value calls invokeShowTurnReserved rather than
        // failing.
        switch (mode) {
            case 0:
                CoffeViewHolder.invokeShowError(coffeeViewHolder);
                break;
            default:
                CoffeViewHolder.invokeShowTurnReserved(coffeeViewHolder);
                break;
        }
    }
}
