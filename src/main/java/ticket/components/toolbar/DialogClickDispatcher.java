/*
 * One DialogInterface.OnClickListener serves several screens. Each constructor tags the listener
 * with a fixed id from 0 to 7 for its target's type, and onClick switches on that id, casts target
 * back to that type and runs its action. Cases 1, 3, 4 and 6 finish an Activity, case 5 starts a
 * QR purchase, and the default asks the ticket detail presenter to change the ticket.
 */
package ticket.components.toolbar;

import android.app.Activity;
import android.content.DialogInterface;

import ticket.ui.main.MainRouter;
import ticket.ui.multipasses.annulment.AnnulmentMultipassDetail;
import ticket.ui.multipasses.detail.MultipassesDetailActivity;
import ticket.ui.purchase.change.ChangePresenter;
import ticket.ui.purchase.purchase.PurchaseManager;
import ticket.ui.purchase.purchase.raltavio.RaltaVioPresenter;
import ticket.ui.purchase.purchase.summary.SummaryPresenter;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorPresenter;
import ticket.ui.ticketdetail.TicketDetailPresenter;

// Routes a dialog button click to the handler of the object it was created for
public final class DialogClickDispatcher implements
    DialogInterface.OnClickListener {
  /**
   * Only the constructors set this, and it must match the real type of target, because onClick
   * casts by id alone.
   */
  public final int id;
  public final Object target;

  public DialogClickDispatcher(ToolBarCustom target) {
    this.id = 0;
    this.target = target;
  }

  public DialogClickDispatcher(AnnulmentMultipassDetail target) {
    this.id = 1;
    this.target = target;
  }

  public DialogClickDispatcher(MultipassesDetailActivity target) {
    this.id = 2;
    this.target = target;
  }

  public DialogClickDispatcher(ChangePresenter target) {
    this.id = 3;
    this.target = target;
  }

  public DialogClickDispatcher(RaltaVioPresenter target) {
    this.id = 4;
    this.target = target;
  }

  public DialogClickDispatcher(SummaryPresenter target) {
    this.id = 5;
    this.target = target;
  }

  public DialogClickDispatcher(TrainSelectorPresenter target) {
    this.id = 6;
    this.target = target;
  }

  public DialogClickDispatcher(TicketDetailPresenter target) {
    this.id = 7;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch(id) {
      case 0:
      // The cast throws ClassCastException if the toolbar's context is not an Activity.
      MainRouter.INSTANCE.closeAllActivitiesAndLaunch((Activity) ((ToolBarCustom) this.target).getContextt());
        break;
      case 1:
      ((AnnulmentMultipassDetail) this.target).finish();
        break;
      case 2:
      MultipassesDetailActivity.finishOnDialogClick((MultipassesDetailActivity) this.target, dialog, which);
        break;
      case 3:
      ((ChangePresenter) this.target).getActivity().finish();
        break;
      case 4:
      ((RaltaVioPresenter) this.target).getActivity().finish();
        break;
      case 5:
      ((SummaryPresenter) this.target).getInteractor().buyQR(PurchaseManager.INSTANCE.getPaymentCodeWrote(), PurchaseManager.INSTANCE.getAliasCardSelected(), PurchaseManager.INSTANCE.getExpirationDateSelected());
        break;
      case 6:
      ((TrainSelectorPresenter) this.target).getActivity().finish();
        break;
      // The default case handles id 7; any other id would also land here, but no constructor sets
      // one.
      default:
      ((TicketDetailPresenter) this.target).onClickChangeTicket();
        break;
    }
  }
}
