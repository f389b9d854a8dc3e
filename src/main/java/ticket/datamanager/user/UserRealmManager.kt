package ticket.datamanager.user

import android.app.Activity

import com.garsanor.services.model.user.Card
import com.garsanor.services.model.user.User
import com.garsanor.services.model.user.UserBBDD
import com.garsanor.services.realm.RealmManager

import io.realm.exceptions.RealmException

import ticket.datamanager.mytickets.TicketsRealmManager
import ticket.ui.login.LoginRouter

/**
 * Clase encargada de realizar las operaciones de persistencia de un Usuario en esta app
 */
object UserRealmManager {

    /**
     * Método para comprobar si existe un usuario
     * @param activity Activity que realiza la llamada
     * @param invocateLogin Indica si debe invocarse el Login del Usuario
     * @return true si se encontró el Usuario
     */
    fun existsUser(activity: Activity?, invocateLogin: Boolean): Boolean {
        // Opens its own Realm instance and closes it on both the success and the RealmException
        // path. On that exception the whole database is wiped and the method reports that no user
        // exists.
        val realm = RealmManager.getDefaultInstance()
        var exists = false
        try {
            realm.beginTransaction()
            val user = realm.where(UserBBDD::class.java).findAll()
            // Only the presence of a stored UserBBDD row counts, not its content.
            exists = if (user.isNotEmpty()) {
                true
            } else {
                false
            }
            realm.commitTransaction()
            realm.close()
        } catch (ex: RealmException) {
            realm.close()
            RealmManager.deleteAll()
        }

        // activity must be non-null whenever invocateLogin is true and no user is found, or the !!
        // throws.
        if (!exists && invocateLogin) LoginRouter.launch(activity!!, false)

        return exists
    }

    /**
     * Obtiene la información del Usuario
     * @return Usuario obtenido
     */
    fun getUser(): User {
        // When nothing is stored, a blank User is returned rather than null.
        var userResponse = User()

        val realm = RealmManager.getDefaultInstance()
        realm.beginTransaction()
        val userResults = realm.where(UserBBDD::class.java).findAll()
        if (userResults.size != 0) {
            // If more than one row exists, only the first is read.
            val user = realm.where(UserBBDD::class.java).findAll().first() as UserBBDD?
            userResponse = user?.let { it.convertRealmObjectToUser(it) }!!
        }

        realm.commitTransaction()
        realm.close()

        return userResponse
    }

    /**
     * Obtiene una lista con las tarjetas de crédito del usuario
     */
    fun getUserCards(): List<Card>{
        // cards must be non-null, so this also throws when no user is stored and the blank User
        // has no cards.
        val cards = getUser().cards!!

        val realm = RealmManager.getDefaultInstance()

        try {
            return realm.copyFromRealm(cards)
        } finally {
            realm.close()
        }
    }

    /**
     * Método que devuelve si el Usuario tenia configurado o no el código de pago
     */
    fun hasUserPaymentCode(): Boolean {
        return getUser().paymentCodeActivated
    }
    fun isPSD2Activated(): Boolean {
        return getUser().psd2Activated
    }

    /**
     * True en caso que el usuario quiera ver billetes cancelados (muestra el Tab a pesar de estar deshabilitado)
     */
    fun isCancelledTicketEnabled(): Boolean {
        return getUser().showCancelledTickets
    }

    /**
     * Indica si el usuario está registrado como nominativo
     */
    fun isNominative(activity: Activity): Boolean{
        // This is false only when a user exists and actNominativo is exactly 0. A missing user or
        // a null value counts as nominative.
        return if (existsUser(activity, false) && getUser().actNominativo != null && getUser().actNominativo == 0) false else true
    }

    /**
     * Método encargado de eliminar la información de un Usuario
     */
    fun removeUser() {

        // No login is launched, so a null activity is allowed here.
        if (existsUser(activity = null, invocateLogin = false)) {
            val realm = RealmManager.getDefaultInstance()

            realm.beginTransaction()
            realm.where(UserBBDD::class.java).findAll().deleteAllFromRealm()
            realm.commitTransaction()
            realm.close()

            // Stored trains are deleted only when a user existed.
            TicketsRealmManager.deleteTrains()
        }
    }

    /**
     * Método para guardar la información de un Usuario
     * @param user Información a persistir
     */
    fun saveUser(user: User) {
        val realm = RealmManager.getDefaultInstance()
        realm.beginTransaction()

        try {
            realm.copyToRealmOrUpdate(user.convertToRealmObject(user))
            realm.commitTransaction()
            realm.close()

        } catch (ex: Exception) {
            // The transaction opened above is still active here, so any failure leaves no stored
            // user instead of the previous one.
            realm.where(UserBBDD::class.java).findAll().deleteAllFromRealm()
            realm.commitTransaction()
            realm.close()

        }
    }

    fun setShowCancelledTickets(show: Boolean) {
        // This rewrites the whole user. With no stored user, a blank User carrying only this flag
        // is passed to saveUser.
        val user = getUser().apply {
            showCancelledTickets = show
        }
        saveUser(user)
    }
}
