package ticket.components.toolbar;

import android.app.Activity;
import android.view.View;

import com.garsanor.ticket.R;

import ticket.ui.help.HelpRouter;
import ticket.ui.linkticket.LinkTicketRouter;

// Routes a view click to one of the toolbar's click handlers, chosen by id
public final class ToolBarClickDispatcher implements View.OnClickListener {
  public final int id;
  public final ToolBarCustom toolBar;

  public ToolBarClickDispatcher(ToolBarCustom toolBar, int id) {
    this.id = id;
    this.toolBar = toolBar;
  }

  @Override
  public final void onClick(View view) {
    // Id 0 and id 1 pick the first and second handlers. Any other value, including negatives, goes
    // to the third-button handler.
    switch(id) {
      case 0:
      HelpRouter.INSTANCE.launch(this.toolBar.getContext(), ((Activity) this.toolBar.getContext()).getClass().getSimpleName());
        break;
      case 1:
      LinkTicketRouter.INSTANCE.launch((Activity) this.toolBar.getContext());
        break;
      default:
      // infoOnClickListener only installs the info icon's listener; clicking the icon runs it,
      // which shows the info menu.
      this.toolBar.infoOnClickListener();
      this.toolBar.findViewById(R.id.imgInfoToolBar).performClick();
        break;
    }
  }
}
