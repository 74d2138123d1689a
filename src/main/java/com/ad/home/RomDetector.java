package com.ad.home;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.jaldeto.cybighero.StringFog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * RomDetector for various manufacturers' custom ROMs.
 */

public class RomDetector {

    private static final String TAG = StringCodec.decode(StringFog.decrypt(""));

    public static final String ROM_TYPE_A = StringCodec.decode(StringFog.decrypt(""));
    public static final String ROM_TYPE_B = StringCodec.decode(StringFog.decrypt(""));
    public static final String ROM_TYPE_C = StringCodec.decode(StringFog.decrypt(""));
    public static final String ROM_TYPE_D = StringCodec.decode(StringFog.decrypt(""));

    public static final String ROM_TYPE_E = StringCodec.decode(StringFog.decrypt(""));
    public static final String ROM_TYPE_F = StringCodec.decode(StringFog.decrypt(""));
    public static final String ROM_TYPE_G = StringCodec.decode(StringFog.decrypt(""));
    private static final String VERSION_KEY_A = StringCodec.decode(StringFog.decrypt(""));
    private static final String VERSION_KEY_B = StringCodec.decode(StringFog.decrypt(""));
    private static final String VERSION_KEY_D = StringCodec.decode(StringFog.decrypt(""));
    private static final String VERSION_KEY_E = StringCodec.decode(StringFog.decrypt(""));
    private static final String VERSION_KEY_F = StringCodec.decode(StringFog.decrypt(""));

    private static String cachedRom;
    private static String romVersion;

    public static double getRomVersionB() {
        double version;
        try {
            String property = getSystemProperty(VERSION_KEY_B);
            property = property.substring(property.indexOf(StringCodec.decode(StringFog.decrypt(""))) + 1);
            version = Double.parseDouble(property);
        } catch (Exception e) {
            e.printStackTrace();
            version = 4.0;
        }
        return version;
    }


    public static int getRomVersionA() {
        String property = getSystemProperty(VERSION_KEY_A);
        if (property != null) {
            try {
                return Integer.parseInt(property.substring(1));
            } catch (Exception e) {
                Log.e(TAG, StringCodec.decode(StringFog.decrypt("")) + property);
                return -1;
            }
        }
        return -1;
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec(StringCodec.decode(StringFog.decrypt("")) + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(TAG, StringCodec.decode(StringFog.decrypt("")) + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e(TAG, StringCodec.decode(StringFog.decrypt("")), e);
                }
            }
        }
        return line;
    }


    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.contains(StringCodec.decode(StringFog.decrypt("")));
    }

    public static boolean hasRomVersionA() {
        //check system prop are empty or not.
        String property = getSystemProperty(VERSION_KEY_A);
        return !TextUtils.isEmpty(property);
    }

    public static boolean isPropertyMatching() {
        //check system prop matches a certain string or not.
        String property = getSystemProperty(StringCodec.decode(StringFog.decrypt("")));
        if (TextUtils.isEmpty(property)) {
            return false;
        } else {
            return property.contains(StringCodec.decode(StringFog.decrypt(""))) || property.toLowerCase().contains(StringCodec.decode(StringFog.decrypt("")));
        }
    }

    public static boolean isManufacturerMatchF() {
        return Build.MANUFACTURER.contains(StringCodec.decode(StringFog.decrypt(""))) || Build.MANUFACTURER.contains(StringCodec.decode(StringFog.decrypt("")));
    }

    public static boolean isManufacturerMatchG() {
        return Build.MANUFACTURER.contains(ROM_TYPE_D) || Build.MANUFACTURER.contains(StringCodec.decode(StringFog.decrypt("")));
    }

    public static boolean isRomTypeB() {
        return isRomOf(ROM_TYPE_B);
    }

    public static boolean isRomTypeA() {
        return isRomOf(ROM_TYPE_A);
    }

    public static boolean isRomTypeF() {
        return isRomOf(ROM_TYPE_F);
    }

    public static boolean isRomTypeD() {
        return isRomOf(ROM_TYPE_D);
    }

    public static boolean isRomTypeC() {
        return isRomOf(ROM_TYPE_C);
    }

    public static boolean isRomTypeG() {
        return isRomOf(ROM_TYPE_G) || isRomOf(StringCodec.decode(StringFog.decrypt("")));
    }

    public static boolean isRomTypeE() {
        return isRomOf(ROM_TYPE_E);
    }

    public static String getRomName() {
        if (cachedRom == null) {
            isRomOf("");
        }
        return cachedRom;
    }

    public static String getRomVersion() {
        if (romVersion == null) {
            isRomOf("");
        }
        return romVersion;
    }

    public static boolean isRomOf(String type) {
        if (cachedRom != null) {
            return cachedRom.equals(type);
        }
        romVersion = readSystemProperty(VERSION_KEY_A);
        if (!TextUtils.isEmpty(romVersion)) {
            cachedRom = ROM_TYPE_A;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProperty(VERSION_KEY_B))) {
            cachedRom = ROM_TYPE_B;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProperty(VERSION_KEY_D))) {
            cachedRom = ROM_TYPE_D;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProperty(VERSION_KEY_F))) {
            cachedRom = ROM_TYPE_F;
        } else if (!TextUtils.isEmpty(romVersion = readSystemProperty(VERSION_KEY_E))) {
            cachedRom = ROM_TYPE_E;
        } else {
            romVersion = Build.DISPLAY;
            if (romVersion.toUpperCase().contains(ROM_TYPE_C)) {
                cachedRom = ROM_TYPE_C;
            } else {
                romVersion = StringCodec.decode(StringFog.decrypt(""));
                cachedRom = Build.MANUFACTURER.toUpperCase();
            }
        }
        return cachedRom.equals(type);
    }

    public static String readSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec(StringCodec.decode(StringFog.decrypt("")) + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
