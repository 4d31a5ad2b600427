package app.share.callback;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/** QQ sign-in listener that hands a JSON answer on to handleResult; errors and cancels end the attempt. */
public abstract class JsonCallback implements IUiListener {

    public abstract void handleResult(JSONObject jsonObject);

    @Override
    public void onComplete(Object response) {
        // An answer that is not a JSONObject, including null, is dropped without a call to
        // handleResult.
        if (response instanceof JSONObject) {
            handleResult((JSONObject) response);
        }
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
