package mobile.android.tribun.services

/** The "r" object of the SSO token reply ([ResponseSso.r]); no caller reads its fields. */
class R
