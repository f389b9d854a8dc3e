/*
 * Groups six string values into a data class with value-based equality and copy.
 */
package com.garsanor.services.appupdate.`in`

data class InUpdateApp(
        val connection:String,
        val app:String,
        val appVersion:String,
        val language:String,
        val osVersion:String,
        val acceptEncoding:String)
