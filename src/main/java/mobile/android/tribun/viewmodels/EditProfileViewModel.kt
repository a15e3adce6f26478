/*
 * Holds the editable profile fields as Compose state, fills them from the stored user and sends
 * profile updates. On creation it collects the stored user, copies each field and moves the UI
 * state from Loading to SuccessUser. updateProfile sets Loading, reads the token and login type,
 * posts the name and region, and on a true status refetches the profile, saves it to preferences
 * and refreshes the fields. A thrown error or a non-true status ends in Error, while cancellation
 * is rethrown.
 */
package mobile.android.tribun.viewmodels

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import mobile.android.tribun.UIState
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.repositories.UserRepository
import mobile.android.tribun.utils.Util

class EditProfileViewModel @Inject constructor(
    private val repository: UserRepository,
    private val userPref: UserPreference
) : BaseViewModel() {

    val fullname = mutableStateOf("")
    val username = mutableStateOf("")
    val email = mutableStateOf("")
    val bio = mutableStateOf("")
    val dob = mutableStateOf(0L)
    /**
     * Starts as "l" until a stored user supplies a gender.
     */
    val gender = mutableStateOf("l")
    val selectedProvince = mutableStateOf("")
    val selectedCity = mutableStateOf("")

    /**
     * Only setUiState writes this holder, and uiState exposes it read-only, so screens recompose
     * when it changes.
     */
    private val uiStateHolder = mutableStateOf<UIState>(UIState.Loading)
    val uiState: UIState
        get() = uiStateHolder.value

    fun setUiState(state: UIState) {
        uiStateHolder.value = state
    }

    init {
        viewModelScope.launch {
            // Collection runs for the life of viewModelScope, so every emission overwrites the
            // fields, even ones being edited. A null user leaves the fields and the state
            // unchanged.
            userPref.readUser().collect { user ->
                if (user != null) {
                    fullname.value = user.fullName.toString()
                    username.value = user.name.toString()
                    email.value = user.email.toString()
                    // A missing birthdate keeps the previous value, which is 0 before any user has
                    // loaded.
                    user.birthdate?.let {
                        dob.value = it.toLong()
                    }
                    gender.value = user.gender.toString()
                    selectedProvince.value = user.provinsi.toString()
                    selectedCity.value = user.kota.toString()
                    setUiState(UIState.SuccessUser(user))
                }
            }
        }
    }

    fun fetchProvince(){}

    fun fetchCity() {}

    fun updateProfile() {
        viewModelScope.launch {
            setUiState(UIState.Loading)

            // The current token and login type are read once, so one call sends one update.
            userPref.flowToken.take(1).collect { token ->
                Log.d("PROFILE EDIT","TOKEN received")
                // There is one token emission, so return@collect inside this inner lambda ends the
                // whole update.
                userPref.flowLoginWith.take(1).collect { withAccount ->
                    val params: MutableMap<String, String> = mutableMapOf()
                    // The token must be non-null, because a null throws before any request is
                    // sent. Only the full name and the region are sent; the other fields are not.
                    params["token"] = Util.encodeString(token!!)
                    params["fullname"] = fullname.value
                    params["provinsi"] = selectedProvince.value
                    params["kota"] = selectedCity.value

                    val response = try {
                        repository.updateProfile(params)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.d("PROFILE","Update gagal")
                        setUiState(UIState.Error())
                        return@collect
                    }
                    val status = response.status

                    // A null status fails here just as false does.
                    if (status != true) {
                        Log.d("PROFILE","Update gagal")
                        setUiState(UIState.Error())
                        return@collect
                    } else {
                        Log.d("PROFILE token","")
                        Log.d("PROFILE lgnWith $withAccount","")
                        val profile = try {
                            repository.getProfile(Util.encodeString(token), withAccount!!)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            Log.d("PROFILE","Update gagal")
                            setUiState(UIState.Error())
                            return@collect
                        }
                        Log.d("PROFILE","Update berhasil "+profile.user)
                        // Falls back to oldMykompasId. If both ids are null, the !! on save
                        // throws.
                        val id: String? = (profile.user.mykompasId ?: profile.user.oldMykompasId)
                        val expireAt = profile.expireAt
                        userPref.save(profile.user, id!!, expireAt, withAccount)
                        fullname.value = profile.user.fullName.toString()
                        username.value = profile.user.name.toString()
                        email.value = profile.user.email.toString()
                        profile.user.birthdate?.let { dob.value = it }
                        gender.value = profile.user.gender.toString()
                        selectedProvince.value = profile.user.provinsi.toString()
                        selectedCity.value = profile.user.kota.toString()
                        setUiState(UIState.SuccessUser(profile.user))
                    }
                }
            }
        }
    }

}
