/*
 * Runs in the background to collect device identifiers into an AuthInfo and derive a request id
 * and a signature into the shared AuthParams. The device id is also saved under DID, where
 * CarrierTokenFetcher reads it back. A stored reportFlag then decides whether to skip reporting,
 * report at once through ReportManager, or save to the manager's storage and upload in pages once
 * an interval has passed or a forcing condition holds. Every exception is caught and printed, so
 * the task never fails its caller.
 */
package app.login.ui;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alipay.sdk.app.PayResultActivity;

import java.util.Locale;

import app.login.sdk.storage.ReportStorage;
import app.util2.DeviceUtils;
import app.util2.PrefsHelper;

public class DeviceInfoReporter implements Runnable {
    /**
     * Passed to storage.add when the record is queued rather than reported directly.
     */
    public final boolean immediate;
    public final AuthParams params;
    public final ReportManager manager;

    public DeviceInfoReporter(ReportManager manager, AuthParams params, boolean immediate) {
        this.manager = manager;
        this.params = params;
        this.immediate = immediate;
    }

    @Override
    public void run() {
        try {
            // Storage is created lazily on the shared manager, so later runs reuse the same
            // instance.
            if (manager.storage == null) {
                manager.storage = new ReportStorage(manager.context);
            }
            String imei = "";
            // In these callback, appName, phone and deviceId combinations the stored uuid is
            // blanked before collection.
            if (("4".equals(params.callback) && "4".equals(params.appName))
                    || ("4".equals(params.callback) && "0".equals(params.phone))
                    || (("3".equals(params.callback) && "0".equals(params.phone) && !"1031".equals(params.deviceId)))) {
                PrefsHelper.putString(manager.context, "uuid", "");
            }
            // 收集设备信息
            AuthInfo info = new AuthInfo();
            Context context = manager.context;
            int deviceFlag = DeviceUtils.flag;
            String phoneImei = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    // Below API 26 the IMEI comes from DeviceUtils; from 26 on it is read only if
                    // READ_PHONE_STATE is granted, otherwise it stays empty.
                    if (Build.VERSION.SDK_INT < 26) {
                        phoneImei = DeviceUtils.getImei(context, DeviceUtils.getSlotIndex(context));
                    } else if (DeviceUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                        phoneImei = telephonyManager.getImei(DeviceUtils.getSlotIndex(context));
                    } else {
                        phoneImei = "";
                    }
                } else {
                    phoneImei = "";
                }
                // imei takes the read value only when non-empty, so it stays "" otherwise.
                if (!PrefsHelper.isEmpty(phoneImei)) {
                    imei = phoneImei;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On an exception imei takes whatever phoneImei held at the moment of the throw.
                imei = phoneImei;
            }
            info.code = imei;
            info.token = DeviceUtils.getDeviceSerial(manager.context);
            info.operator = DeviceUtils.getNetworkOperator(manager.context);
            Context wifiContext = manager.context;
            // Placeholder kept unless a branch below replaces it; below API 23 a missing
            // connection info yields null, and a non-blank MAC is upper-cased with an English
            // locale.
            String mac = "02:00:00:00:00:00";
            try {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 23) {
                    if (wifiContext != null) {
                        WifiManager wifiManager = (WifiManager) wifiContext.getApplicationContext()
                                .getSystemService("wifi");
                        if (wifiManager != null) {
                            WifiInfo connectionInfo;
                            try {
                                connectionInfo = wifiManager.getConnectionInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                                connectionInfo = null;
                            }
                            if (connectionInfo == null) {
                                mac = null;
                            } else {
                                String wifiMac = connectionInfo.getMacAddress();
                                mac = PrefsHelper.isNotBlank(wifiMac)
                                        ? wifiMac.toUpperCase(Locale.ENGLISH) : wifiMac;
                            }
                        }
                    }
                } else if (sdkInt >= 23 && sdkInt < 24) {
                    mac = PrefsHelper.getMacAddressApi23();
                } else if (sdkInt >= 24) {
                    mac = PrefsHelper.getMacAddressApi24();
                }
            } catch (Exception e) {
            }
            info.name = mac;
            info.protocolVersion = "2";
            info.title = Build.MODEL;
            info.url = Build.BRAND;
            // String concatenation turns any null part into the text "null", so a null mac still
            // gives a stable input.
            info.message = PayResultActivity.u1558.ᴳ(info.code + info.token + info.operator + info.name);
            // 设置当前请求ID
            params.requestId = info.message;
            PrefsHelper.putString(manager.context, "DID", params.requestId);
            // The signature input is the fields concatenated in this fixed order; reordering them
            // changes the resulting value.
            params.sign = PayResultActivity.u1558.ᴳ(params.requestId + params.appId + params.token
                    + params.scene + params.bizId + params.callback + params.appName
                    + params.deviceId + params.nonce + params.timeoutMs + params.packageName);
            // 获取本地设置
            long timestart = PrefsHelper.getLong(manager.context, "reportTimestart", 1L);
            if (timestart == 1) {
                PrefsHelper.putLong(manager.context, "reportTimestart", System.currentTimeMillis());
                timestart = System.currentTimeMillis();
            }
            // reportFlag is in seconds, default 600: -1 disables reporting, though DID has already
            // been saved by then, and 0 reports directly.
            long reportFlag = PrefsHelper.getLong(manager.context, "reportFlag", 600L);
            // 不上报
            if (reportFlag == -1) {
                return;
            }
            // 立即上报
            if (reportFlag == 0) {
                ReportManager.reportDirect(manager, info, params);
            } else {
                manager.storage.save(info);
                manager.storage.add(params, immediate);
                // Upload is forced for these callback, appName and phone cases, or once the
                // interval has passed; e.g. start T and flag 600 upload after T + 600000 ms.
                if ((("4".equals(params.callback) && "4".equals(params.appName)) || ("4".equals(params.callback) && "0".equals(params.phone))
                        || ("11".equals(params.appName))
                        || (System.currentTimeMillis() > (timestart + reportFlag * 1000L)))) {
                    manager.reportCount = PrefsHelper.getLong(manager.context, "reportCount", 100L);
                    long recordCount = manager.storage.count();
                    if (recordCount > 0) {
                        // Pages needed for reportCount records each, default 100; e.g. 250 stored
                        // records give ceil(2.5) = 3.
                        manager.pageCount = (int) Math.ceil(manager.storage.count() * 1f / manager.reportCount);
                        ReportManager.upload(manager);
                        // Cleared once upload returns, so a later run can start another upload.
                        manager.reporting = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
