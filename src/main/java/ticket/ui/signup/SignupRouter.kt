/*
 * Opens the signup activity, either plainly or with the isUserToComplete flag set, and switches
 * from signup to login.
 */
package ticket.ui.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import ticket.ui.login.LoginRouter

object SignupRouter {

    fun launch(context: Context) {
        context.startActivity(Intent(context, SignupActivity::class.java))
    }

    fun launchForUserComplete(context : Context) {
        val intent = Intent(context, SignupActivity::class.java)
        intent.putExtra("isUserToComplete", true);
        context.startActivity(intent)
    }

    fun login(context: Activity) {
        //Cerrar signup
        context.finish()
        // finish only marks the activity to close, so the same context can still start the login
        // screen right after.
        LoginRouter.launch(context,true)
    }

}
