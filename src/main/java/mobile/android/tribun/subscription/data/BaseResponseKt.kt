package mobile.android.tribun.subscription.data
