package ticket.components.toolbar;

import android.view.View;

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
      ToolBarCustom.onFirstButtonClick(this.toolBar, view);
        break;
      case 1:
      ToolBarCustom.onSecondButtonClick(this.toolBar, view);
        break;
      default:
      ToolBarCustom.onThirdButtonClick(this.toolBar, view);
        break;
    }
  }
}
