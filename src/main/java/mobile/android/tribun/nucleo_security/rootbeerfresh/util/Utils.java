package mobile.android.tribun.nucleo_security.rootbeerfresh.util;

import java.lang.reflect.Method;

/**
 * Kelas Utils yang berisi metode-metode utilitas
 */
public final class Utils {

    /**
     * Konstruktor pribadi untuk memastikan tidak ada pembuatan instance objek
     *
     * @throws InstantiationException Menyatakan bahwa kelas ini tidak dapat dipakai
     */
    private Utils() throws InstantiationException {
        throw new InstantiationException("This class is not for instantiation");
    }

    /**
     * Metode utilitas untuk memeriksa apakah selinux flag dalam status "enabled"
     *
     * @return boolean
     */
    public static boolean isSelinuxFlagInEnabled() {
        String selinuxFlag = null;
        try {
            // SystemProperties is not public API, so it is reached by reflection.
            final Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            final Method get = systemProperties.getMethod("get", String.class);
            // The method is static, so the receiver passed to invoke is ignored.
            selinuxFlag = (String) get.invoke(systemProperties, "ro.build.selinux");
        } catch (final Exception ignored) {
        }
        // Any reflection failure leaves the flag null and returns false. Only the exact value "1"
        // counts as enabled.
        return "1".equals(selinuxFlag);
    }
}
