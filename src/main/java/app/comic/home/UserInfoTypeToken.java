/*
 * Gson type token whose subclass captures the generic type UserInfo for deserialization.
 */
package app.comic.home;

import com.google.gson.reflect.TypeToken;
import com.dravevel.comic.mvvm.model.bean.UserInfo;

public final class UserInfoTypeToken extends TypeToken<UserInfo> {
}
