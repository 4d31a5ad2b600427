/*
 * Lazily created singleton on BaseConfig that sends status reports to ReportManager and checks the
 * installed APK for the ShanYan core native library. Reporting only runs after listener is set to
 * an object that is also a TitleSource, which supplies the title and renderer token.
 */
package app.login.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.login.LoginState;
import app.util2.ErrorCodes;
import app.gif.TitleSource;

public class ArgsFactory extends BaseConfig {
    /**
     * When non-null this must also be a TitleSource, since reportEvent casts it; null turns
     * reporting off.
     */
    public ReportListener listener;
    public static volatile ArgsFactory instance;

    public interface ReportListener {

    }

    public final void reportEvent(int statusCode, String msg) {
        if (listener != null) {
            int v = ErrorCodes.DEFAULT;

            TitleSource source = (TitleSource) listener;
            // Elapsed milliseconds since LoginState.startTime; a start of 1000 and a current time
            // of 4500 give 3500, which is sent in both duration slots.
            long end = System.currentTimeMillis() - LoginState.startTime;
            ReportManager.getInstance().report(statusCode, source.title,
                    1, "0",
                    "0", msg,
                    source.renderer.token,
                    end,
                    end,
                    "0", msg,
                    false, false
            );
        }
    }

    // Checks whether the APK bundles libShanYCore.so for any supported ABI
    public boolean hasNativeLibrary(Context context) {
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // Without application info or an APK path there is nothing to scan, so the result is
            // false.
            if ((appInfo != null) ? (appInfo.sourceDir != null) : false) {
                ZipFile zipFile = new ZipFile(appInfo.sourceDir);

                String libName = "libShanYCore.so";

                // ABIs are in the device's preference order, and the loop stops at the first one
                // whose folder holds the library.
                String[] abis = android.os.Build.SUPPORTED_ABIS;
                ZipEntry entry = null;
                if (abis != null && abis.length > 0) {
                    for (String a : abis)
                    {
                        // For arm64-v8a this looks up lib/arm64-v8a/libShanYCore.so inside the APK
                        // archive.
                        String candidateName = "lib/" + a + "/" + libName;
                        entry = zipFile.getEntry(candidateName);
                        int v = ErrorCodes.DEFAULT;
                        if (entry != null) {
                            break;
                        }
                    }
                }
                zipFile.close();
                if (entry != null) {
                    return true;
                } else {
                    int count = ErrorCodes.DEFAULT;
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable APK, counts as the library being absent.
            String vhd = e.getMessage();
            int av = ErrorCodes.DEFAULT;
            return false;
        }
    }

    /**
     * Double-checked locking: the volatile field publishes a fully built instance, and the lock
     * stops two threads creating one each.
     */
    public static BaseConfig getInstance() {
        if (instance == null) {

            synchronized (ArgsFactory.class) {
                if (instance == null) {
                    instance = new ArgsFactory();
                }
            }
        }
        return instance;
    }
}
