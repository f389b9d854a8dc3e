package com.garsanor.services.realm

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException
import security.SecurityPass

/**
 * Holds one Realm configuration with a fixed file name and encryption key, shared by every caller
 * in the process.
 */
object RealmManager {

    /**
     * Kept so getDefaultInstance can rebuild the Realm after deleting a broken file; init must run
     * first or the context!! throws.
     */
    var context: Context? = null

    fun init(context: Context) {
        try {
            RealmManager.context = context
            Realm.init(context)
            Realm.setDefaultConfiguration(realmConfiguration())
        } catch (io: Exception) {
            // If setup fails, tries to clear all stored objects and keeps the file.
            try {
                deleteAll()
            } catch (cleanup: Exception) {
                // Realm could not be opened to clear it; startup continues without it.
            }
        }
    }

    /**
     * Repeats init and then opens the instance, for use right after the Realm file has been
     * deleted.
     */
    private fun initTwice(context: Context): Realm {
        try {
            RealmManager.context = context
            Realm.init(context)
            Realm.setDefaultConfiguration(realmConfiguration())
        } catch (io: Exception) {
            deleteAll()
        }
        return Realm.getDefaultInstance()
    }

    /**
     * On RealmFileException the file is deleted and rebuilt empty, so stored data is lost rather
     * than the call failing.
     */
    fun getDefaultInstance(): Realm {
        var realm: Realm
        try {
            realm = Realm.getDefaultInstance()
        } catch (exception: RealmFileException) {
            //if there is any major problem getting the realm instance etc. just delete old copy
            // it will build new one
            Realm.deleteRealm(realmConfiguration())
            realm = initTwice(context!!)
        }

        return realm
    }

    /**
     * The key must be the same on every launch or the file cannot be opened. Any schema change
     * wipes the data instead of migrating it.
     */
    private fun realmConfiguration(): RealmConfiguration {

        return RealmConfiguration.Builder()
                .name("garsanorTicket.realm")
                .modules(Realm.getDefaultModule(), RealmModule())
                .encryptionKey(SecurityPass().encryptorRealm.toByteArray())
                .deleteRealmIfMigrationNeeded()
                .build()
    }

    /**
     * Realiza una limpieza completa del realm sin borrar el realm
     */
    fun deleteAll() {
        val realm = getDefaultInstance()
        realm.beginTransaction()
        realm.deleteAll()
        realm.commitTransaction()
        realm.close()
    }

}
