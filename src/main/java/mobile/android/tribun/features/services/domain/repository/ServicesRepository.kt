/*
 * Domain contract that yields the services menu as a plain synchronous list.
 */
package mobile.android.tribun.features.services.domain.repository

import mobile.android.tribun.features.services.domain.model.ServicesMenu

interface ServicesRepository {
    fun getServiceMenu(): List<ServicesMenu>
}
