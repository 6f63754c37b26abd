/*
 * Reads ROM system properties during class initialization and keeps the MIUI version name.
 * readProperty checks a Properties object first and otherwise calls
 * android.os.SystemProperties.get through reflection.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.Properties;

public abstract class RomProperties {
    public static final String miuiVersionName;

    static {
        Build.BRAND.toLowerCase();
        Properties properties = new Properties();
        miuiVersionName = readProperty(properties, "ro.miui.ui.version.name");
        readProperty(properties, "ro.build.display.id");
        readProperty(properties, "ro.build.version.emui");
    }

    // Falls back to android.os.SystemProperties when the key is not in the given properties.
    public static String readProperty(Properties properties, String str) {
        String property = properties.getProperty(str);
        if (!TextUtils.isEmpty(property)) {
            // A value found in properties is lowercased; one from SystemProperties is returned as
            // stored.
            return property.toLowerCase();
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", String.class, String.class).invoke(cls, str, "");
        } catch (Exception unused) {
            // A reflection failure yields an empty string, the same result as an unset key.
            return "";
        }
    }
}
