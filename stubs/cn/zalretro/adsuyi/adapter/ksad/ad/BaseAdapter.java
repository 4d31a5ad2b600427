// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Kuaishou adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.ksad.ad;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.adapter.kuaishou.R;

/** A loaded Kuaishou ad (E) as the aggregator hands it to the app. */
public class BaseAdapter<L, E> extends ADSuyiBaseAdInfo<L, E> {
    public BaseAdapter(String adapterPlatformId) {
        super("kuaishou", adapterPlatformId, R.drawable.adsuyi_kuaishou_platform_icon);
    }
}
