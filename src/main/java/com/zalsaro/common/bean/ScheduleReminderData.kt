package com.zalsaro.common.bean

import org.litepal.crud.LitePalSupport

/**
 * Schedule Reminder bean
 */
class ScheduleReminderData(
    var scheduleId: String = "",
    var channelId: String = "",
    var epgId: String = "",
    var scheduleName: String,
    //Timestamp for program reminder time
    var reminderTime: Long = 0
) : LitePalSupport()
