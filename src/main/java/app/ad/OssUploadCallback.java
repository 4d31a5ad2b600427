/*
 * Receives the outcome of an OSS put-object upload and passes it on to the SdkInitializer's
 * callback. On success it logs the ETag and request id and reports the stored key; on failure it
 * logs the details and reports the message of each exception present. The callback is read from
 * the task only when the upload completes, and is skipped if it is null.
 */
package app.ad;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public final class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final SdkInitializer task;
    /**
     * Object key of the upload, handed back unchanged through onSuccess.
     */
    public final String key;

    public OssUploadCallback(SdkInitializer task, String key) {
        this.task = task;
        this.key = key;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Log.d("PutObject", "UploadSuccess");
        Log.d("ETag", result.getETag());
        Log.d("RequestId", result.getRequestId());
        SdkInitializer.InitCallback callback = task.callback;
        if (callback != null) {
            callback.onSuccess(key);
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        if (clientException != null) {
            clientException.printStackTrace();
            SdkInitializer.InitCallback callback = task.callback;
            if (callback != null) {
                callback.onFailure(clientException.getMessage());
            }
        }
        // This is checked independently of clientException, so if both are non-null the callback's
        // onFailure runs twice, once with each message.
        if (serviceException != null) {
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
            SdkInitializer.InitCallback callback2 = task.callback;
            if (callback2 != null) {
                callback2.onFailure(serviceException.getMessage());
            }
        }
    }
}
