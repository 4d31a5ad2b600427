/*
 * Gson reads the full generic type Bean<ChapterDetails> from this subclass's superclass, which
 * erasure would otherwise lose.
 */
package app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.dravevel.comic.mvvm.model.bean.ChapterDetails;
import com.melvitix.tools.bean.Bean;

public final class ChapterDetailsTypeTokenC extends TypeToken<Bean<ChapterDetails>> {
}
