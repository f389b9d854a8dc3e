package ticket.app.dialog

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.garsanor.wsm.R

/**
 * Keeps only the last dialog. Each defaultLoading call closes and replaces it, so dismiss closes
 * the one on screen.
 */
object LoadingManager {
    var dialog: AlertDialog? = null

    //Muestra el loader por defecto, aparece un spinner con un texto que se le pasa
    fun defaultLoading(activity: Activity, showSpinner: Boolean, loadingText: String) {
        //Declaramos el dialogBuilder que se le pasa el contexto y el estilo
        val dialogBuilder = AlertDialog.Builder(activity, R.style.LoadingManagerStyle)
        //No podra cancelarse al hacer clic fuera del dialog
        dialogBuilder.setCancelable(false)
        //Aqui se le pasa el diseño que se vera en el dialogo
        dialogBuilder.setView(R.layout.layout_loading_dialog)
        //Se le pasa el resto de configuracion a la variable Dialog de esta clase
        dialog?.dismiss()
        dialog = dialogBuilder.create()
        //Muestra el dialog en pantalla
        dialog?.show()
        //Con el findViewById podemos acceder a cada elemento de nuestro layout de loading para configurarlo con los valores correspondientes
        var loadingTextView: TextView? = dialog?.findViewById(com.garsanor.ticket.R.id.loadingTxt)
        // If the layout has no such id, the view is null and the text is silently not set.
        loadingTextView?.text = loadingText
        //Manejamos la visibilidad del spinner segun nos llege el booleano
        if (showSpinner) {
            var progressBar: ProgressBar? =dialog?.findViewById(com.garsanor.ticket.R.id.progressBar)
            progressBar?.visibility = View.VISIBLE
        } else if (!showSpinner) {
            var progressBar: ProgressBar? =dialog?.findViewById(com.garsanor.ticket.R.id.progressBar)
            progressBar?.visibility = View.GONE
        }
    }

    //Permite cerrar el dialog
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Returns false when no dialog has been created yet.
     */
    fun isVisibleDialog(): Boolean {
        return dialog?.isShowing ?: false
    }
}
