package mobile.android.tribun.nucleo_security;

/**
 * Kelas R yang mengacu pada id resource dalam proyek
 */
public final class R {
    /**
     * Konstruktor pribadi untuk memastikan tidak ada pembuatan instance objek
     */
    private R() {
    }
}
