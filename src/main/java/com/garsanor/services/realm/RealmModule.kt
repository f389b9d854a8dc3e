/*
 * Declares a Realm library module that includes all model classes here.
 */
package com.garsanor.services.realm

@io.realm.annotations.RealmModule(allClasses = true, library = true)
class RealmModule {}
