package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * The game's stored settings, kept in the shared preferences of GameUtils' appContext, which the
 * app sets at start.
 */
public class PreferenceManager {
    private static final String PREFS_NAME = "game_prefs";
    private static final String KEY_SHOW_ADS = "show_ads";
    private static final String KEY_SOUND_OFF = "sound_off";

    private static SharedPreferences prefs() {
        return GameUtils.getInstance().appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(GameUtils.getInstance().appContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * True until the player has paid to have ads removed.
     */
    public static boolean canShowAds() {
        return prefs().getBoolean(KEY_SHOW_ADS, true);
    }

    /**
     * Off is false until saved otherwise.
     */
    public static boolean isSoundOff() {
        return prefs().getBoolean(KEY_SOUND_OFF, false);
    }

    public static void setSoundOff(boolean i_off) {
        prefs().edit().putBoolean(KEY_SOUND_OFF, i_off).apply();
    }
}
