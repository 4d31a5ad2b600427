package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

/** Phone facts for the one-key login flow: the SIM's carrier, the device ids, the main thread. */
public final class DeviceUtils {
    /** Flags describing the device, read when device info is reported. */
    public static int flag;

    /**
     * Bound to the main looper at class load, so posts from any thread run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DeviceUtils() {
    }

    public static void postToMain(Runnable task) {
        // The task always runs later, never inline, even when called on the main thread.
        MAIN.post(task);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The SIM's carrier: "CMCC", "CUCC", "CTCC", or "Unknown_Operator". */
    public static String getSimOperator(Context context) {
        TelephonyManager tm = telephony(context);
        // A missing telephony service counts the same as an unknown SIM.
        String code = tm != null ? tm.getSimOperator() : null;
        if (code != null) {
            // The SIM's MCC+MNC text; any code not listed falls through to Unknown_Operator.
            switch (code) {
                case "46000": case "46002": case "46004": case "46007": case "46008":
                    return "CMCC";
                case "46001": case "46006": case "46009":
                    return "CUCC";
                case "46003": case "46005": case "46011":
                    return "CTCC";
                default:
                    break;
            }
        }
        return "Unknown_Operator";
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = telephony(context);
        String operator = tm != null ? tm.getNetworkOperator() : null;
        // Empty rather than null when there is no telephony service.
        return operator != null ? operator : "";
    }

    /** The SIM slot in use: 0 (the first). */
    public static int getSlotIndex(Context context) {
        return 0;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context, int slotIndex) {
        try {
            TelephonyManager tm = telephony(context);
            // Without READ_PHONE_STATE, or on any exception, the result is an empty string, never
            // null.
            String imei = tm != null && hasPermission(context, "android.permission.READ_PHONE_STATE") ? tm.getDeviceId(slotIndex) : null;
            return imei != null ? imei : "";
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceSerial(Context context) {
        try {
            // Below API 26, or without the permission, this falls back to Build.SERIAL.
            if (Build.VERSION.SDK_INT >= 26 && hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                return Build.getSerial();
            }
        } catch (Exception e) {
            return "";
        }
        return Build.SERIAL != null ? Build.SERIAL : "";
    }
}
