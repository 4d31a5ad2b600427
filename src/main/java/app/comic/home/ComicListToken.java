/*
 * Gson type token that lets the cached comic list deserialize as Comic items.
 */
package app.comic.home;

import com.google.gson.reflect.TypeToken;
import com.dravevel.comic.mvvm.model.bean.Comic;

import java.util.List;

public final class ComicListToken extends TypeToken<List<? extends Comic>> {
}
