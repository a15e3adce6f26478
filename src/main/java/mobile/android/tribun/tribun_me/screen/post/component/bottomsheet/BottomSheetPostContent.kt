/*
 * Builds the content shown inside the post screen's bottom sheets: a prompt when leaving an edit
 * and a request to turn on notifications. Both public sheets fill one shared template by passing
 * composable slots for the title block, two buttons and an optional illustration. The template
 * stacks a drag handle, the illustration, the text and the buttons from top to bottom with 16.dp
 * gaps. Clicks go straight to the caller's lambdas, so none of these composables holds any state.
 */
package mobile.android.tribun.tribun_me.screen.post.component.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R

/**
 * Continuing to edit gets the filled blue button and leaving gets the white one. Swapping the two
 * callbacks would make leaving look like the main action. No illustration is passed, so the
 * template shows none.
 */
@Composable
fun BottomSheetLeavingPostContent(
    modifier: Modifier = Modifier,
    onStayClick: () -> Unit,
    onLeaveClick: () -> Unit,
) {
    BottomSheetPostTemplate(
        modifier = modifier,
        titleMessage = {
            TitleAndMessage(
                title = stringResource(R.string.title_exit_editing),
                message = stringResource(R.string.caption_ask_save_draft)
            )
        },
        positiveButton = {

            templateButton(
                text = stringResource(R.string.action_continue_edit),
                onClick = onStayClick,
                containerColor = Color(0XFF0066B3),
                textColor = Color.White
            )
        },
        negativeButton = {
            templateButton(
                text = stringResource(R.string.action_leave),
                onClick = onLeaveClick,
                containerColor = Color.White,
                textColor = Color(0XFF0066B3)
            )
        }
    )
}

/**
 * The 80.dp icon is cropped to fill its square. It has a null content description, so screen
 * readers skip it and the title carries the meaning.
 */
@Composable
fun BottomSheetNotificationContent(
    modifier: Modifier = Modifier,
    onActivateClick: () -> Unit,
    onLaterClick: () -> Unit,
) {
    BottomSheetPostTemplate(
        modifier = modifier,
        illustrationImage = {
            Image(
                modifier = Modifier.size(80.dp),
                imageVector = ImageVector.vectorResource(R.drawable.icon_notification),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        },
        titleMessage = {
            TitleAndMessage(
                title = stringResource(R.string.title_notification_permission),
                message = stringResource(R.string.caption_notification_permission)
            )
        },
        positiveButton = {
            templateButton(
                text = stringResource(R.string.action_activate),
                onClick = onActivateClick,
                containerColor = Color(0XFF0066B3),
                textColor = Color.White
            )
        },
        negativeButton = {
            templateButton(
                text = stringResource(R.string.action_next_time),
                onClick = onLaterClick,
                containerColor = Color.White,
                textColor = Color(0XFF0066B3)
            )
        }
    )
}

/**
 * The modifier has no default, so every caller must pass one. fillMaxWidth is chained after it, so
 * the column always spans the sheet's width.
 */
@Composable
fun BottomSheetPostTemplate(
    modifier: Modifier,
    titleMessage: @Composable () -> Unit,
    positiveButton: @Composable () -> Unit,
    negativeButton: @Composable () -> Unit,
    illustrationImage: @Composable (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The handle's 10.dp top padding comes on top of the column's 16.dp spacing to the next
        // child.
        DragHandle(modifier = Modifier.padding(top = 10.dp), width = 64.dp)
        // When the slot is null, nothing is emitted. spacedBy only adds gaps between children that
        // are actually placed, so no empty gap is left.
        illustrationImage?.invoke()
        titleMessage()
        // The bottom padding of 28.dp keeps the last button clear of the sheet's lower edge. The
        // horizontal padding of 16.dp insets both full-width buttons equally.
        ActionButtons(
            modifier = Modifier.padding(horizontal = 16.dp)
                .padding(bottom = 28.dp),
            positiveButton = positiveButton,
            negativeButton = negativeButton
        )
    }
}

@Composable
internal fun TitleAndMessage(
    modifier: Modifier = Modifier,
    title: String,
    message: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title fills the width, so its centred alignment centres it across the whole sheet.
        Text(
            text = title,
            style = TextStyle(
                fontSize = 20.sp,
                lineHeight = 30.sp,
                fontWeight = FontWeight(700),
                color = Color(0XFF25282B),
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // This text has no width modifier and the column aligns children to Start. Its centring
        // therefore applies only within the text's own measured width.
        Text(
            text = message,
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight(400),
                color = Color(0XFF52575C),
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Whatever is passed as positiveButton is always drawn above negativeButton.
 */
@Composable
private fun ActionButtons(
    modifier: Modifier = Modifier,
    positiveButton: @Composable () -> Unit,
    negativeButton: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        positiveButton()
        negativeButton()
    }
}

/**
 * Only the container colour goes through ButtonDefaults; the label colour is set in the TextStyle
 * instead. A height of about 49.dp (14 + 21 + 14 padding) is under twice the 40.dp radius, so the
 * ends come out fully rounded.
 */
@Composable
private fun templateButton(
    text: String,
    onClick: () -> Unit,
    containerColor: Color,
    textColor: Color
) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        contentPadding = PaddingValues(14.dp)
    ) {
        Text(
            text = text,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 21.sp,
                fontWeight = FontWeight(600),
                color = textColor,
                letterSpacing = 1.25.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * The outer box fills the width only so the bar can be centred inside it.
 */
@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
    width: Dp
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // A corner radius of 2.dp is half the 4.dp height, so both ends of the bar are fully
        // round.
        Box(
            modifier = Modifier
                .width(width)
                .height(4.dp)
                .background(
                    color = Color(0XFFCACCCF),
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }
}
