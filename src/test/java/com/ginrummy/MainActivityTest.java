/*
 * Starts MainActivity under Robolectric and checks what it sets going, reading results from the
 * shared GameUtils singleton, the captured Android log and SoundManager's private sound pool. Each
 * test calls start() first, because onCreate reassigns the context and ads that an earlier test
 * may have changed.
 */
package com.ginrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.GameUtils;
import utils.PreferenceManager;
import utils.SoundManager;

/**
 * Each feature from the app's start: MainActivity sets the shared utils going.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shared by every test, so its fields carry over unless onCreate sets them again.
     */
    private final GameUtils utils = GameUtils.getInstance();

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Message text of each line captured under the tag, in the order written.
     */
    private static List<String> logged(String i_tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(i_tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The pool is a private static field, so it is read by reflection and its Robolectric shadow
     * asked whether the sample played.
     */
    private static boolean played(int i_resId) throws Exception {
        Field pool = SoundManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(i_resId);
    }

    @Test
    public void startSetsTheUtilsGoing() {
        MainActivity activity = start();
        assertSame(activity.getApplicationContext(), utils.appContext);
        assertTrue(utils.screenWidth > 0);
        // loadAd marks an ad loaded at once.
        assertTrue(utils.interstitialAd.isLoaded());
        assertTrue(utils.secondInterstitialAd.isLoaded());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    public void screenIsMeasuredAndScaled() {
        start();
        // At xhdpi a dp is two pixels: 960 by 540 dp gives 1920 by 1080.
        assertEquals(1920, utils.screenWidth);
        assertEquals(1080, utils.screenHeight);
        // Each scaled value is 1.5 times its input: 254 gives 381, 86 gives 129.
        assertEquals(15f, utils.scaleFloat(10f), 0f);
        assertEquals(381, utils.scaleWidthPx(254));
        assertEquals(129, utils.scaleHeightPx(86));
        assertTrue(logged("GinRummy").contains(">>> SCREEN >>> RESOLUTION After  >>> 1920 X 1080"));
    }

    @Test
    @Config(qualifiers = "w540dp-h960dp-port-xhdpi")
    public void portraitScreenIsSwappedToLandscape() {
        start();
        // 540 by 960 dp is 1080 by 1920 pixels, so the expected values are width and height
        // swapped.
        assertEquals(1920, utils.screenWidth);
        assertEquals(1080, utils.screenHeight);
    }

    @Test
    public void coinsAreFormatted() {
        start();
        // 987,654 keeps grouping commas while 2,345,678 is cut to 2.35M.
        assertEquals("987,654", utils.format(987654));
        assertEquals("2.35M", utils.format(2345678));
        assertEquals("2.5T", utils.format(2500000000000L));
        assertEquals(3.14, utils.roundTwoDecimals(3.14159), 0d);
    }

    @Test
    public void formatCompactPicksTheLargestUnit() {
        start();
        assertEquals("1.25B", utils.formatCompact(1250000000L));
        // One decimal stays even when zero, and 987654 gets no commas.
        assertEquals("2.0M", utils.formatCompact(2000000));
        assertEquals("987654", utils.formatCompact(987654));
        // With a German default locale the separator is still a dot.
        Locale.setDefault(Locale.GERMANY);
        assertEquals("2.35M", utils.formatCompact(2345678));
    }

    @Test
    public void typeCodesFollowTheLetter() {
        start();
        assertEquals(utils.codeFirst, utils.toTypeCode("f"));
        // Case does not matter, and an unlisted letter such as x gives codeLow.
        assertEquals(utils.codeLast, utils.toTypeCode("L"));
        assertEquals(utils.codeCenter, utils.toTypeCode("c"));
        assertEquals(utils.codeLow, utils.toTypeCode("x"));
    }

    @Test
    public void dialogShowsTheMessageAndOkDismissesIt() {
        MainActivity activity = start();
        utils.showDialog("Gin!", "You won 500 coins", activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Gin!", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("You won 500 coins", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        TextView ok = (TextView) dialog.findViewById(R.id.button1);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void finishingActivityGetsNoDialog() {
        MainActivity activity = start();
        // A finishing activity must get no dialog at all.
        activity.finish();
        utils.showDialog("Gin!", "You won", activity);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eventsAreTrackedWithTheDeviceId() {
        MainActivity activity = start();
        // Set after start, yet expected as Device_Id, so the ID is read when the event is tracked.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        utils.trackPlayNow("4", "500", 1200L);
        utils.trackPurchase(0.99, "coins_1", "1000 Coins", "order-1");
        // Attributes are kept in insertion order, so these strings also fix the order the track
        // methods add them in.
        assertEquals("PlayNow {Number Of Player=4, BootValue=500, Point=1200, Device_Id=device-7}",
                logged("Analytics").get(0));
        assertEquals("Purchase {Price=0.99, Currency=USD, Item Id=coins_1, Item Name=1000 Coins, "
                + "Order Id=order-1, Success=true}", logged("Analytics").get(1));
    }

    @Test
    public void loadedInterstitialsShowOnce() {
        start();
        // show() logs once and clears the loaded flag, so this second call logs nothing.
        utils.showInterstitial();
        utils.showInterstitial();
        utils.showSecondInterstitial();
        assertEquals(2, logged("InterstitialAd").size());
        assertFalse(utils.interstitialAd.isLoaded());
        assertFalse(utils.secondInterstitialAd.isLoaded());
    }

    @Test
    public void noAdWhenAdsAreRemovedOrNoneIsLoaded() {
        MainActivity activity = start();
        activity.getSharedPreferences("game_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("show_ads", false).commit();
        // commit has already written show_ads as false, so the ad is not shown and stays loaded.
        utils.showInterstitial();
        assertTrue(utils.interstitialAd.isLoaded());

        // Clearing restores the default of showing ads, so only the null ad can stop a show here.
        activity.getSharedPreferences("game_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        utils.secondInterstitialAd = null;
        utils.showSecondInterstitial();
        assertTrue(logged("InterstitialAd").isEmpty());
    }

    @Test
    public void soundPlaysItsOwnSample() throws Exception {
        start();
        // The knock check shows playGin plays its own sample, not every sound.
        SoundManager.playGin();
        assertTrue(played(R.raw.gin));
        assertFalse(played(R.raw.knock));
    }

    @Test
    public void silentRingerMutesAndSoundStaysSavedOff() throws Exception {
        MainActivity activity = start();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Building SoundManager under a silent ringer mutes it and saves sound as off.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        new SoundManager(activity);
        assertTrue(SoundManager.isMuted);
        assertTrue(PreferenceManager.isSoundOff());

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // With a normal ringer it is still muted, as the saved off setting outlasts the ringer
        // change.
        new SoundManager(activity);
        assertTrue(SoundManager.isMuted);
        SoundManager.playKnock();
        assertFalse(played(R.raw.knock));
    }
}
