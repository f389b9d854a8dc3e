/*
 * One click listener class serves two targets. The constructor overload chosen sets kind, and
 * onClick casts target back to that type to either recalculate presenter prices or forward to
 * TicketDetailActivity's ancillaries handler with the stored position.
 */
package ticket.ui.purchase.purchase.raltavio;

import android.view.View;

import ticket.ui.ticketdetail.TicketDetailActivity;

public final class RaltaVioClickListener
implements View.OnClickListener
{
  /**
   * 0 means a RaltaVioPresenter target and 1 a TicketDetailActivity; only the constructors set it,
   * so the cast always matches.
   */
  public final int kind;
  public final Object target;
  public final int position;

  public RaltaVioClickListener(RaltaVioPresenter target, int position)
  {
    this.kind = 0;
    this.target = target;
    this.position = position;
  }

  public RaltaVioClickListener(TicketDetailActivity target, int position)
  {
    this.kind = 1;
    this.target = target;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    switch (this.kind) {
      case 0:
        ((RaltaVioPresenter)this.target).recalculatePrices(this.position);
        break;
      default:
        TicketDetailActivity.Companion.onAncillariesClick((TicketDetailActivity)this.target, this.position, view);
        break;
    }
  }
}
