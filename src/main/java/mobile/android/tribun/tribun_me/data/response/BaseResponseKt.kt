package mobile.android.tribun.tribun_me.data.response
