/*
 * Renders a profile editing form whose load state and field text live in EditProfileViewModel,
 * while AppViewModel holds the editProfActive switch and the province and city lists. The screen
 * shows a loading view, an error view, or, for UIState.SuccessUser, a scrollable column with a
 * banner, an avatar and the form fields. Every field is disabled while editProfActive is false,
 * and email is always disabled. Picking a province passes its provId to appViewModel.callCity and
 * clears a stale city, while the city menu lists whatever appViewModel.lsCity holds at each
 * recomposition.
 */
package mobile.android.tribun.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import mobile.android.tribun.R
import mobile.android.tribun.UIState
import mobile.android.tribun.ui.general.CircleImage
import mobile.android.tribun.ui.general.LoadingScreen
import mobile.android.tribun.ui.general.ErrorScreen
import mobile.android.tribun.viewmodels.AppViewModel
import mobile.android.tribun.viewmodels.EditProfileViewModel

/**
 * Reads the view models' state on each composition and rebuilds the form from it. Field text is
 * kept in view-model state, not in local remember, so typed values outlive this composable; only
 * the two menu flags and the measured field size are local.
 */
@Composable
fun EditProfileScreen(
    modifier: Modifier,
    appViewModel: AppViewModel,
    viewmodel: EditProfileViewModel
) {
    val uistate = viewmodel.uiState
    // This check runs on every recomposition, so initEditProfile is called each time the screen
    // recomposes while editProfActive is true, not only once when editing is switched on.
    if (appViewModel.editProfActive.value==true){
        appViewModel.initEditProfile()
    }
    // Only Loading and SuccessUser have their own branches; any other UIState, including ones
    // added later, falls to the else branch and shows ErrorScreen.
    when(uistate){
        is UIState.Loading -> LoadingScreen(modifier)
        is UIState.SuccessUser->{
            // verticalScroll lets the whole form scroll when the fields are taller than the
            // screen, and rememberScrollState keeps the scroll position across recompositions.
            Column(
                modifier = modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Center alignment stacks the avatar over the middle of the banner; with the
                // banner 140.dp tall, the avatar's centre starts at 70.dp and its 50.dp offset
                // moves it down to 120.dp.
                Box(
                    contentAlignment = Alignment.Center
                )
                {

                    // The banner fills the width at a fixed 140.dp height, and TopCenter alignment
                    // keeps the top of the drawable visible when its aspect ratio does not match
                    // that box.
                    val image = painterResource(R.drawable.bg_tribun)
                    Image(
                        painter = image,
                        contentDescription = "Layer Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp),
                        alignment = Alignment.TopCenter,
                    )
                    // openDialog is given an empty lambda, so no action is passed for it from this
                    // screen. The offset only moves where the avatar is drawn; it does not change
                    // the Box's measured size.
                    CircleImage(
                        modifier = Modifier
                            .offset(y = 50.dp),
                        url = "https://assets.example/_nuxt/maskot.png",
                        context = LocalContext.current,
                        openDialog = {},
                    )
                }
                // Because the avatar's offset leaves the Box's measured height unchanged, this
                // 24.dp top padding is the only gap between the banner Box and the first field,
                // and the avatar's lower part is drawn over that space.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .padding(top = 24.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The menu-open flags are local UI state under remember, so they reset to
                    // closed if the SuccessUser branch leaves composition and later returns.
                    var provinceExpanded by remember { mutableStateOf(false) }
                    var cityExpanded by remember { mutableStateOf(false) }
                    val list = listOf("Item1", "Item2", "Item3") // Sample list.
                    // Measured size of the province or city field in pixels. It is Size.Zero until
                    // the first layout pass, so until then both menus' width modifiers resolve to
                    // 0.dp.
                    var textFieldSize by remember { mutableStateOf(Size.Zero)}

                    // The arrow points up while its menu is open and down while it is closed. It
                    // is recomputed from the flag on each recomposition, so toggling the flag is
                    // enough to flip the icon.
                    val provinceIcon = if (provinceExpanded)
                        Icons.Filled.ArrowDropUp
                    else Icons.Filled.ArrowDropDown

                    val cityIcon = if (cityExpanded)
                        Icons.Filled.ArrowDropUp
                    else Icons.Filled.ArrowDropDown

                    // Each editable field writes straight into its view-model state on every
                    // keystroke, and nothing is validated or trimmed here. enabled follows
                    // editProfActive, so the field turns read-only as soon as that value becomes
                    // false.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        value = viewmodel.fullname.value,
                        onValueChange = {viewmodel.fullname.value = it},
                        enabled = appViewModel.editProfActive.value,
                        label = {
                            Text("Nama Lengkap")
                        },
                        singleLine = true
                    )
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        value = viewmodel.username.value,
                        onValueChange = {viewmodel.username.value = it},
                        enabled = appViewModel.editProfActive.value,
                        label = {
                            Text("Username")
                        },
                        singleLine = true
                    )
                    // Email is always disabled, so its onValueChange is never triggered by user
                    // input, and the shown value can only change through the view model.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        value = viewmodel.email.value,
                        onValueChange = {viewmodel.email.value = it},
                        enabled = false,
                        label = { Text("Email") },
                        singleLine = true
                    )
                    // singleLine keeps the bio on one scrolling line, so line breaks cannot be
                    // typed into it.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        value = viewmodel.bio.value,
                        onValueChange = {viewmodel.bio.value = it},
                        enabled = appViewModel.editProfActive.value,
                        label = {
                            Text(
                                "Bio"
                            )
                        },
                        singleLine = true
                    )
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        value = viewmodel.bio.value,
                        onValueChange = {viewmodel.bio.value = it},
                        enabled = false,
                        label = {
                            Text(
                                "Bio"
                            )
                        },
                        trailingIcon = {
                            IconButton(
                                onClick = { }
                            ) {
                                Icon(
                                    imageVector = Icons.Outlined.Edit,
                                    contentDescription = "Bonus const row"
                                )
                            }
                        },
                        singleLine = true
                    )


                    // Create a box so the `DropdownMenu` is positioned over the `TextField`
                    Box(contentAlignment = Alignment.TopStart) {
                        // The menu opens when this field gains focus as well as from the trailing
                        // icon. While editProfActive is false the field and the icon are both
                        // disabled, so the menu cannot be opened.
                        OutlinedTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                                .onGloballyPositioned { coordinates ->
                                    // This value is to assign text field width to dropdown width
                                    textFieldSize = coordinates.size.toSize()
                                }
                                .onFocusEvent { focusState ->
                                            if (focusState.isFocused) provinceExpanded = true}

            ,
                            value = viewmodel.selectedProvince.value,
                            onValueChange = { viewmodel.selectedProvince.value = it },
                            enabled = appViewModel.editProfActive.value,
                            label = {
                                Text(
                                    "Province"
                                )
                            },
                            trailingIcon = {
                                Icon(
                                    imageVector = provinceIcon,
                                    contentDescription = "provinsi",
                                    modifier = Modifier.clickable (
                                        enabled = appViewModel.editProfActive.value,
                                        onClick = {
                                            provinceExpanded = !provinceExpanded
                                        }
                                    ),
                                )
                            },

                        )

                        // The menu width converts textFieldSize from pixels to dp with the current
                        // density. For example, a field 1080 px wide at density 3.0 gives a 360.dp
                        // menu, which matches the anchor field's width.
                        DropdownMenu(
                            expanded = provinceExpanded,
                            onDismissRequest = { provinceExpanded = false },
                            modifier = Modifier
                                .width(
                                    with(LocalDensity.current){textFieldSize.width.toDp()}
                                )
                        ) {
                            // Each entry must have a non-null provinsi, because the `!!` in both
                            // the label and the click handler throws otherwise. Picking a province
                            // asks appViewModel to load the cities for its provId, and lsCity then
                            // fills the city menu below. selectedCity is cleared when a different
                            // province is picked.
                            appViewModel.lsProvince.value.forEach { provinsi ->
                                DropdownMenuItem(
                                    text = {
                                        Text(
                                            (provinsi.provinsi)!!
                                        )
                                    },
                                    onClick = {
                                        if (viewmodel.selectedProvince.value != provinsi.provinsi) viewmodel.selectedCity.value = ""
                                        viewmodel.selectedProvince.value = provinsi.provinsi!!
                                        appViewModel.callCity(provinsi.provId)
                                        provinceExpanded=false
                                    }
                                )
                            }
                        }
                    }
                    Box(contentAlignment = Alignment.TopStart) {
                        // Works like the province field: gaining focus or tapping the trailing
                        // icon opens the city menu, and both are disabled while editProfActive is
                        // false. Both fields also accept typed text, so selectedProvince and
                        // selectedCity can hold values that are in neither list. Both write the
                        // same textFieldSize, and since they share the column's width and padding,
                        // either measurement gives the same menu width.
                        OutlinedTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                                .onGloballyPositioned { coordinates ->
                                    // This value is to assign text field width to dropdown width
                                    textFieldSize = coordinates.size.toSize()
                                }
                                .onFocusEvent { focusState ->
                                    if (focusState.isFocused) cityExpanded = true}

                            ,
                            value = viewmodel.selectedCity.value,
                            onValueChange = { viewmodel.selectedCity.value = it },
                            enabled = appViewModel.editProfActive.value,
                            label = {
                                Text(
                                    "City"
                                )
                            },
                            trailingIcon = {
                                Icon(
                                    imageVector = cityIcon,
                                    contentDescription = "kota",
                                    modifier = Modifier.clickable (
                                        enabled = appViewModel.editProfActive.value,
                                        onClick = {
                                            cityExpanded = !cityExpanded
                                        }
                                    ),
                                )
                            },

                            )

                        // Uses the same pixel-to-dp width conversion as the province menu, from
                        // the shared textFieldSize.
                        DropdownMenu(
                            expanded = cityExpanded,
                            onDismissRequest = { cityExpanded = false },
                            modifier = Modifier
                                .width(
                                    with(LocalDensity.current){textFieldSize.width.toDp()}
                                )
                        ) {
                            // Each city entry must have a non-null kota, because both the label
                            // and the click handler apply !! to it. Choosing a city only sets
                            // selectedCity and closes the menu; unlike a province pick, it calls
                            // nothing on appViewModel.
                            appViewModel.lsCity.value.forEach { provinsi ->
                                DropdownMenuItem(
                                    text = { Text(text = (provinsi.kota)!!) },
                                    onClick = {
                                        viewmodel.selectedCity.value = provinsi.kota!!
                                        cityExpanded = false
                                    }
                                )
                            }
                        }
                    }


                }
            }
        }
        else-> ErrorScreen(modifier = modifier)
    }
}


@Composable
@Preview
fun EditProfPrev(){
}
