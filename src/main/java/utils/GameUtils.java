/*
 * Holds app-wide state in one lazily created instance: screen size, ad objects and counters,
 * number formatting, a message dialog and assorted public flags and constants. measureScreen must
 * run before the scale methods return useful sizes. It stores the longer side as screenWidth and
 * replaces screenHeight with a 16:9 height, and the scale methods map sizes from a 1280 by 720
 * layout onto those two fields. showDialog sizes its views with that scaling, the track methods
 * pass named key/value events to a_2.c().a, and format and formatCompact turn long values into
 * display text.
 */
package utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.a.a_2;
import com.b.a.a.k;
import com.b.a.a.q;
import com.ginrummy.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class GameUtils {

    public static int defaultSize = 28;

    /**
     * Overwrites screenHeight with screenWidth * 9 / 16, truncated to int, whatever height was
     * measured; rw : rh and ratio only go to the log. For 1920x1080 the gcd is 120, giving 16 : 9
     * and a height of 1080; for 2340x1080 the gcd is 180, giving 13 : 6 and a height of 1316. At
     * least one side must be nonzero, since the gcd divides both.
     */
    private void adjustHeightToAspect() {
        int div = gcd(screenWidth, screenHeight);    //get height :width ratio
        int rw = screenWidth / div;
        int rh = screenHeight / div;
        screenHeight = (int) (screenWidth * 9d/16d);          //16:9 for standard full screen
        double ratio = 9d / 16d;
        AppLog.log(">>> SCREEN >>> DIVEDER          >>> " + div);
        AppLog.log(">>> SCREEN >>> ratio            >>> " + ratio);
        AppLog.log(">>> SCREEN >>> New Height       >>> " + screenHeight);
        AppLog.log(">>> SCREEN >>> ASPECT RATIO     >>> " + rw + " : " + rh);
    }


    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 3.14159 becomes 3.14 and
     * 1.50 becomes 1.5. The text is written with a '.' separator whatever the device's locale, so
     * that Double.valueOf can read it back.
     */
    public double roundTwoDecimals(double d) {
        // DecimalFormat rounds half-even by default, so an exact tie goes to the even digit: 0.125
        // becomes 0.12 and 0.375 becomes 0.38.
        DecimalFormat twoDForm = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    /**
     * Recursive Euclid: gcd(1920, 1080) steps through (1080, 840), (840, 240) and (240, 120) to
     * (120, 0) and returns 120; a smaller first argument is swapped in the first step.
     */
    private int gcd(int width, int height) {
        return (height == 0) ? width : gcd(height, width % height);
    }

    /**
     * Maps a length from the 1280-wide layout, e.g. 20 becomes 30 on a 1920-wide screen. Before
     * measureScreen it writes 1280 into the shared screenWidth, so width scaling returns its input
     * unchanged until measureScreen runs.
     */
    public float scaleFloat(float f) {
        if (screenWidth == 0) screenWidth = 1280;
        return (f * screenWidth) / 1280;
    }

    /**
     * Multiplies before dividing so only the final result is truncated: 38 on a 1920-wide screen
     * gives 57. It has no zero check and returns 0 before measureScreen.
     */
    public int scaleWidthPx(int px) {
        return (px * screenWidth) / 1280;
    }

    /**
     * Uses the 16:9 height from measureScreen, so at 1920 wide 86 becomes 129.
     */
    public int scaleHeightPx(int px) {
        return (px * screenHeight) / 720;
    }

    private int scaleHeight(int px) {
        return (px * screenHeight) / 720;
    }

    private int scaleWidth(int px) {
        return (px * screenWidth) / 1280;
    }

    private static GameUtils instance;

    public Typeface typeface;
    public Context appContext;

    public AdRequest adRequest, secondAdRequest;
    public boolean isReady;
    public InterstitialAd interstitialAd, secondInterstitialAd;
    public int adState = 0;
    public long lastAdTimeMillis;
    public int adCounter;
    public int afState = -1;

    public String lastEvent;
    public long lastTimeMillis;


    public int pValue;

    /**
     * Creates the instance only when none exists, so repeated calls keep existing state.
     */
    public static void initInstance() {
        if (instance == null) {
            instance = new GameUtils();
        }
    }

    public static GameUtils getInstance() {
        if (GameUtils.instance == null) {
            initInstance();
        }
        return GameUtils.instance;
    }


    /**
     * Each track method attaches its arguments and the device id from PreferenceManager as
     * key/value pairs, then hands the k to a_2.c().a; apart from trackMagicBox, exceptions reach
     * the caller.
     */
    public void trackWatchVideo(String i_action) {
        k event = new k("Watch Video")
                .a("Action", i_action)
                .a("Device_Id", PreferenceManager.getDeviceId());
        a_2.c().a(event);
    }

    public void trackPlayNow(String i_players, String i_boot, long i_point) {
        k event = new k("PlayNow")
                .a("Number Of Player", i_players)
                .a("BootValue", i_boot)
                .a("Point", i_point)
                .a("Device_Id", PreferenceManager.getDeviceId());
        a_2.c().a(event);
    }

    /**
     * The price becomes a BigDecimal and is always paired with USD, whatever the device locale.
     */
    public void trackPurchase(double i_price, String i_id, String i_name, String i_orderId) {
        q purchase = new q()
                .a(BigDecimal.valueOf(i_price))
                .a(Currency.getInstance("USD"))
                .b(i_id)
                .c(i_name)
                .a(i_orderId)
                .a(true);
        a_2.c().a(purchase);
    }

    public void trackMagicBox(String i_coin) {
        try {
            k event = new k("Playing MagicBox")
                    .a("Coin", i_coin)
                    .a("Device_Id", PreferenceManager.getDeviceId());
            a_2.c().a(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackDailyBonus(String day, String coin) {
        k event = new k("Daily Bonus")
                .a("Day", day)
                .a("Coin", coin)
                .a("Device_Id", PreferenceManager.getDeviceId());
        a_2.c().a(event);
    }

    public int lValue, jValue;

    public int kValue, mValue;

    public void trackPrivateTable(String i_players, String i_boot, long i_point) {
        k event = new k("Private Table")
                .a("Number Of Player", i_players)
                .a("BootValue", i_boot)
                .a("Point", i_point)
                .a("Device_Id", PreferenceManager.getDeviceId());
        a_2.c().a(event);

    }

    /**
     * Fills screenWidth and screenHeight, which stay 0 until this runs.
     */
    public void measureScreen(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        assert windowManager != null;
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        try {
            // A portrait reading is swapped so the longer side becomes the width, e.g. 1080x2340
            // becomes 2340x1080, and adjustHeightToAspect then derives the height from that side.
            if (screenHeight > screenWidth) {
                screenWidth = context.getResources().getDisplayMetrics().heightPixels;
                screenHeight = context.getResources().getDisplayMetrics().widthPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.log(">>> SCREEN >>> RESOLUTION Before >>> " + screenWidth + " X " + screenHeight);
        adjustHeightToAspect();
        AppLog.log(">>> SCREEN >>> RESOLUTION After  >>> " + screenWidth + " X " + screenHeight);
    }

    public int mCounter;
    public String playerName;
    public long totalCoins;

    /**
     * Values below one million, negatives included, get digit grouping, e.g. 987654 shows as
     * 987,654 where the locale groups with commas; larger ones go to formatCompact.
     */
    public String format(long i_num) {
        if (i_num < 1000000) {
            return numberFormat.format(i_num);
        } else {
            return formatCompact(i_num);
        }
    }

    // Shortens large values to M / B / T with up to two decimals
    public String formatCompact(long i_value) {
        String l_letter = "";
        try {
            double l_value;
            if (i_value >= 1000000000000L) {
                l_letter = "T";
                l_value = i_value / 1000000000000d;
            } else if (i_value >= 1000000000) {
                l_letter = "B";
                l_value = i_value / 1000000000d;
            } else if (i_value >= 1000000) {
                l_letter = "M";
                l_value = i_value / 1000000d;
            } else {
                // Below one million the digits come back ungrouped, unlike format.
                return String.valueOf(i_value);
            }
            // A value is whole when ten times it leaves no remainder mod 10. Whole values keep
            // Java's double text, so 2,000,000 gives "2.0M"; others are rounded, so 1,234,567
            // gives "1.23M" and 1,500,000 gives "1.5M".
            boolean isWhole = (l_value * 10) % 10 == 0;
            return isWhole ? (l_value * 10) / 10 + l_letter : roundTwoDecimals(l_value) + l_letter;
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(i_value);
        }
    }

    /**
     * Groups digits in threes with the default locale's symbols.
     */
    public NumberFormat numberFormat = new DecimalFormat("###,###,###,###,###,###,###,###,###,###,###,###,###");

    private Dialog dialog;

    /**
     * After measureScreen, screenWidth is the longer side and screenHeight its 16:9 height.
     */
    public int screenWidth, screenHeight;

    @SuppressLint({"SetTextI18n", "CutPasteId"})
    public void showDialog(String title, String message, Activity activity) {
        // Any earlier dialog is dismissed and dropped, so this field holds one dialog at a time.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
        dialog = new Dialog(activity, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        dialog.setContentView(R.layout.dialog_new);

        // Text sizes are pixels scaled from the 1280-wide layout, so text keeps the same share of
        // screen width on any device.
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(38));
        tvTitle.setTypeface(typeface);
        tvTitle.setText(title);

        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMsg.setTypeface(typeface);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(36));

        Button btn1 = (Button) dialog.findViewById(R.id.button1);
        btn1.setTypeface(typeface);
        btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(32));
        btn1.setText("OK");

        Button btn2 = (Button) dialog.findViewById(R.id.button2);
        btn2.setTypeface(typeface);
        btn2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(32));
        btn2.setText("Cancle");
        // Only the OK button stays visible; button3 below is sized but given no text or listener.
        btn2.setVisibility(View.GONE);

        // The casts depend on the parents in dialog_new: the dialog body, message and button row
        // need FrameLayout params and the title and buttons LinearLayout params, or a
        // ClassCastException is thrown. The params are edited in place before show, so the first
        // layout uses them.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.main_dialog).getLayoutParams();
        params.height = scaleHeight(520);
        params.width = scaleWidth(820);

        LinearLayout.LayoutParams paramsTitle = (LinearLayout.LayoutParams) dialog.findViewById(R.id.tvTitle).getLayoutParams();
        paramsTitle.height = scaleHeight(100);
        paramsTitle.topMargin = scaleHeight(15);

        params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.tvMessage).getLayoutParams();
        params.topMargin = scaleHeight(80);
        params.width = scaleWidth(600);

        LinearLayout.LayoutParams paramsButton = (LinearLayout.LayoutParams) dialog.findViewById(R.id.button1).getLayoutParams();
        paramsButton.height = scaleHeight(86);
        paramsButton.width = scaleWidth(254);

        paramsButton = (LinearLayout.LayoutParams) dialog.findViewById(R.id.button2).getLayoutParams();
        paramsButton.height = scaleHeight(86);
        paramsButton.width = scaleWidth(254);

        paramsButton = (LinearLayout.LayoutParams) dialog.findViewById(R.id.button3).getLayoutParams();
        paramsButton.height = scaleHeight(86);
        paramsButton.width = scaleWidth(254);

        params = (FrameLayout.LayoutParams) dialog.findViewById(R.id.llButtons).getLayoutParams();
        params.bottomMargin = scaleHeight(50);

        tvMsg.setText(message);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // On a finishing activity nothing is shown, though the new dialog is still kept in the
        // field.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows the ad only when PreferenceManager.canShowAds() allows it and loading has finished;
     * otherwise nothing happens, and exceptions are printed, not thrown.
     */
    public void showInterstitial() {
        try {
            if (PreferenceManager.canShowAds()) {
                if (interstitialAd != null && interstitialAd.isLoaded())
                    interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same checks as showInterstitial, for secondInterstitialAd.
     */
    public void showSecondInterstitial() {
        try {
            if (PreferenceManager.canShowAds()) {
                if (secondInterstitialAd != null && secondInterstitialAd.isLoaded())
                    secondInterstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String licenseKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    public int defaultDays = 30;

    public String idColumn = "_id";
    public String playedColumn = "played";
    public String dateColumn = "_date";
    public String monthColumn = "_month";
    public String yearColumn = "_year";
    public String dayColumn = "_day";
    public long maxCount = 50L;
    public int stateNone = 0;
    public int stateLow = 0;
    public int stateMid = 0;
    public int stateHigh = 0;
    public int stateTop = 0;
    public int typeOne = 1;
    public int typeTwo = 2;
    public int typeThree = 3;

    public int afValue;

    public final int kindNone = 0;
    public final int kindOne = 1;
    public final int kindTwo = 2;

    public int mode = 0;
    public boolean isEnabled = false;
    public boolean isMuted = false;
    public boolean flagAa = false;
    public boolean flagAb = false;
    public boolean flagAe = false;

    public String[] messagingAppNames = {"Messaging", "Gmail", "WhatsApp", "Hangouts", "Messenger",
            "Snapchat", "Instagram", "hike messenger", "Facebook"};

    public boolean flagQ = true;
    public boolean flagR = false;

    public boolean flagS = true;

    public boolean isPortrait;

    public int codeLow = 1;
    public int codeCenter = 2;
    public int codeFirst = 3;
    public int codeLast = 0;
    public int yLimit = 10;
    public int zLimit = 10;

    /**
     * Matches one letter ignoring case: "f" gives codeFirst, "l" codeLast, "c" codeCenter, and
     * anything else, empty included, codeLow; with the defaults "F" gives 3 and "x" gives 1. Null
     * throws NullPointerException.
     */
    public int toTypeCode(String i_which) {
        if (i_which.equalsIgnoreCase("f")) {
            return codeFirst;
        } else if (i_which.equalsIgnoreCase("l")) {
            return codeLast;
        } else if (i_which.equalsIgnoreCase("c")) {
            return codeCenter;
        }
        return codeLow;
    }
}
