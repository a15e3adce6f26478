package mobile.android.tribun.core;

public final class R {

    private R() {}
}
