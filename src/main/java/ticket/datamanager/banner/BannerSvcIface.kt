/*
 * Declares the contract for fetching banner data from the web service for a request bean.
 */
package ticket.datamanager.banner

import android.app.Activity

import ticket.datamanager.banner.model.BannerInBean
import ticket.datamanager.banner.model.BannerOutBean

interface BannerSvcIface {
    fun bannerWSService(inBannerBean: BannerInBean?, activity: Activity?): BannerOutBean?
}
