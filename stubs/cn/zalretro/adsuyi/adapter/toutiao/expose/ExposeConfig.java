// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Pangle adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.toutiao.expose;

import android.view.View;

/** How the app wants a banner's exposure handled: it puts the rendered view up itself and hears the exposure. */
public class ExposeConfig {
    public interface ExposeCallback {
        void onExpose();

        void onRenderSuccess(View view);
    }
}
