/*
 * Gson type token that captures List<? extends Task.Item>, so a JSON array can be parsed into
 * typed task items.
 */
package app.comic.account;

import com.google.gson.reflect.TypeToken;
import com.dravevel.comic.mvvm.model.bean.Task;

import java.util.List;

public final class TaskListTypeToken extends TypeToken<List<? extends Task.Item>> {
}
