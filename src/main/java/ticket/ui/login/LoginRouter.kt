package ticket.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import ticket.ui.main.MainRouter
import ticket.ui.signup.SignupRouter

/**
 * Objeto que se encarga del lanzamiento de la pantalla del login
 * Sin parámetros
 */
object LoginRouter {

    /**
     * devuelve a la pantalla inicial de la aplicación
     * @param activity instancia de la actividad donde se lanza la llamada
     */
    fun home(activity: Activity) {
        MainRouter.launch(activity)
    }

    /**
     * Lanza la pantalla de signup desde el propio activity
     * @param context es el contexto desde el que se va a lanzar la vista
     */
    fun signup(context: Context) {
    SignupRouter.launch(context)
    }
    fun launch(context: Context, isRegister:Boolean) {
        val intent = Intent(context, LoginActivity::class.java).apply {
            // Read back in LoginActivity.onCreate to decide whether to show the registered-user
            // message.
            putExtra("isRegister", isRegister)
        }
        context.startActivity(intent)
    }

    fun closeAndHomeMessage(activity: Activity) {
        // Only finishes this activity and starts no new screen, so the user returns to whatever
        // activity lies beneath it.
        activity.finish()
    }
}
