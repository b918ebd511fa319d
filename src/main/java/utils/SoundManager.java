/*
 * Plays short game sounds through one SoundPool held in static fields. The constructor must run
 * before any play method: it sets the static mute flag from the ringer mode and the stored sound
 * setting, creates the pool and loads each clip, keeping the returned IDs. Each play method checks
 * isMuted and plays its clip once.
 */
package utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ginrummy.R;

public class SoundManager {
    /**
     * Static, so constructing another SoundManager replaces the pool for every caller.
     */
    private static SoundPool soundPool;

    static int hitSound, dealSound, buttonClickSound, winPointsSound, chaalSound, magicFullSound, turnSound, winnerSound, drawSound, ginSound, timeoutSound, skipSound, knockSound, magicCollectSound;

    public static Boolean isMuted = false;

    AudioManager audioManager;

    public SoundManager(Context context) {
        try {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // A silent or vibrate ringer forces sound off and saves that; with a normal ringer the
            // saved setting is kept, and isMuted is set to match.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE || PreferenceManager.isSoundOff()) {
                PreferenceManager.setSoundOff(true);
                isMuted = true;
            } else {
                isMuted = false;
                PreferenceManager.setSoundOff(false);
            }

            // Up to 10 clips play at once on the music stream. load returns an ID at once while
            // decoding continues, so a clip played before it is ready may stay silent.
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);


            chaalSound = soundPool.load(context, R.raw.chaal, 1);
            buttonClickSound = soundPool.load(context, R.raw.button_click, 1);
            winPointsSound = soundPool.load(context, R.raw.winpoints, 1);

            dealSound = soundPool.load(context, R.raw.carddealing, 1);
            turnSound = soundPool.load(context, R.raw.userturn, 1);
            winnerSound = soundPool.load(context, R.raw.winner, 1);
            drawSound = soundPool.load(context, R.raw.draw, 1);

            hitSound = soundPool.load(context, R.raw.hit, 1);
            ginSound = soundPool.load(context, R.raw.gin, 1);
            timeoutSound = soundPool.load(context, R.raw.timeout, 1);
            skipSound = soundPool.load(context, R.raw.skip, 1);
            knockSound = soundPool.load(context, R.raw.knock, 1);

            magicCollectSound = soundPool.load(context, R.raw.magic_collect, 1);
            magicFullSound = soundPool.load(context, R.raw.magic_full, 1);
        } catch (Exception e) {
        }
    }

    /**
     * Every play call uses left and right volume 0.99, priority 1, no loop and normal rate.
     */
    public static void playChaal() {
        if (!isMuted)
            soundPool.play(chaalSound, 0.99f, 0.99f, 1, 0, 1f);
    }

    public static void playHit() {
        if (!isMuted)
            soundPool.play(hitSound, 0.99f, 0.99f, 1, 0, 1f);
    }

    /**
     * The only play method that catches exceptions, so a failed click sound never reaches the
     * caller.
     */
    public static void playButtonClick() {
        if (!isMuted) {
            try {
                soundPool.play(buttonClickSound, 0.99f, 0.99f, 1, 0, 1f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void playWinPoints() {
        if (!isMuted)
            soundPool.play(winPointsSound, 0.99f, 0.99f, 1, 0, 1f);
    }

    public static void playMagicFull() {
        if (!isMuted)
            soundPool.play(magicFullSound, 0.99f, 0.99f, 1, 0, 1f);
    }

    public static void playCardDealing() {
        if (!isMuted)
            soundPool.play(dealSound, 0.99f, 0.99f, 1, 0, 1f);
    }

    public static void playUserTurn() {
        if (!isMuted)
            soundPool.play(turnSound, 0.99f, 0.99f, 1, 0, 1f);
    }

    /**
     * Plays the same clip as playUserTurn.
     */
    public static void playTurnSound() {
        if (!isMuted)
            soundPool.play(turnSound, 0.99f, 0.99f, 1, 0, 1f);
    }

    public static void playGin() {
        if (!isMuted)
            soundPool.play(ginSound, 0.99f, 0.99f, 1, 0, 1f);
    }

    public static void playKnock() {
        if (!isMuted)
            soundPool.play(knockSound, 0.99f, 0.99f, 1, 0, 1f);
    }
}
