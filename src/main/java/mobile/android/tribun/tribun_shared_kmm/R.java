package mobile.android.tribun.tribun_shared_kmm;

public final class R {
  private R() {}
}
