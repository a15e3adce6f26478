/*
 * Obtains a client id for the Jixie service and syncs it with the signed-in user's hashed email.
 * fetchJixieId requests a new id only when none is stored, then calls syncUserJixie if the stored
 * sync flag is false. The sync writes back any id the server returns and marks the sync as done.
 */
package mobile.android.tribun.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.domain.jixie.repository.JixieRepository
import mobile.android.tribun.shared.common.utils.CryptoUtils

@HiltViewModel
class JixieViewModel
    @Inject
    constructor(
        @param:ApplicationContext val context: Context,
        private val jixieRepository: JixieRepository,
        private val dataPreference: DataPreference,
        private val userPreference: UserPreference,
    ) : ViewModel() {
        fun fetchJixieId() {
            viewModelScope.launch {
                val clientIdJixie = dataPreference.clientIdJixie
                val syncStatusJixie = dataPreference.syncStatusJixie
                // A failed request is only printed, and the method still goes on to the sync
                // check.
                if (clientIdJixie.isNullOrEmpty()) {
                    try {
                        val response = jixieRepository.newIdJixie()
                        // A null clientId in the response leaves the stored id unchanged.
                        response.clientId?.let { clientId ->
                            dataPreference.clientIdJixie = clientId
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The flag was read before the id request, and the sync only runs when it is
                // exactly false; the sync starts in its own coroutine after the id request has
                // finished.
                if (syncStatusJixie == false) {
                    syncUserJixie()
                }
            }
        }

        private fun syncUserJixie() {
            viewModelScope.launch {
                // Falls back to an empty id when none is stored, for example when the earlier
                // request failed.
                val clientId = dataPreference.clientIdJixie ?: ""
                val user = userPreference.readUser().firstOrNull()
                // A missing or blank email becomes an empty string; otherwise the result of
                // CryptoUtils.toSHA256 on the email is sent in place of the email itself.
                val hashedEmail =
                    user
                        ?.email
                        ?.ifBlank { null }
                        ?.let { email -> CryptoUtils.toSHA256(email) }
                        .orEmpty()

                try {
                    val response = jixieRepository.userSyncJixie(clientId, hashedEmail)
                    // The id and the flag are only updated when the response carries a clientId,
                    // so a null response leaves the flag as it was and a later fetchJixieId tries
                    // the sync again.
                    response?.clientId?.let { newClientId ->
                        dataPreference.clientIdJixie = newClientId
                        dataPreference.syncStatusJixie = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
