/*
 * Gson type token that lets the cached category list deserialize as Category items.
 */
package app.comic.home;

import com.google.gson.reflect.TypeToken;
import com.dravevel.comic.mvvm.model.bean.Category;

import java.util.List;

public final class CategoryListToken extends TypeToken<List<? extends Category>> {
}
