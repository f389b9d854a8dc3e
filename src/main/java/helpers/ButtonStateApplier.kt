package helpers

import android.view.View
import ticket.components.bottomnavigation.BottomBarButton
import ticket.utilidades.Listed

/**
 * Steps along the bottom bar's buttons: styles the current one and hands back the next.
 */
object ButtonStateApplier {

    fun applyState(state: Listed.BottomBarButtonType, button: BottomBarButton, bar: View, nextId: Int): View {
        button.styleButton(state.style)
        return bar.findViewById(nextId)
    }
}
