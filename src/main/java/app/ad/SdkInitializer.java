package app.ad;

import android.content.Context;

import com.dravevel.comic.app.App;

import app.ad.store.AdStore;
import com.alibaba.sdk.android.oss.OSSClient;
import kotlin.jvm.internal.Intrinsics;

public final class SdkInitializer {
    /**
     * Never assigned or called within this class.
     */
    public InitCallback callback;

    public interface InitCallback {
        void onSuccess(String endpoint);
        void onFailure(String error);
    }

    /**
     * Creates the shared OSSClient only once per process; later calls keep the existing App.sdk
     * and ignore their context.
     */
    public SdkInitializer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (App.sdk == null) {
            OssTokenFetcher listener = new OssTokenFetcher();
            App.sdk = new OSSClient(context, AdStore.ossEndpoint, listener);
        }
    }


}
