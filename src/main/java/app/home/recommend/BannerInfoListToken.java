/*
 * Gson type token carrying the List<BannerInfo> element type for JsonUtil.
 */
package app.home.recommend;

import com.google.gson.reflect.TypeToken;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;

import java.util.List;

public final class BannerInfoListToken extends TypeToken<List<BannerInfo>> {
}
