/*
 * Copies a nullable list of trains into a new ArrayList, throwing NullPointerException if the list
 * or any element is null.
 */
package ticket.datamanager.trains.utilTrain

import ticket.datamanager.trains.model.trains.TrenBean

object UtilTrain {

    fun copyTrainList(trainList: List<TrenBean?>?): ArrayList<TrenBean> {
        val newTrainList = ArrayList<TrenBean>(trainList!!.size)

        for (train in trainList){
            newTrainList.add(train!!)
        }

        return newTrainList

    }
}
