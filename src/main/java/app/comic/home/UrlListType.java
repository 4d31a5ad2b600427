/*
 * Gson type token for List<String>, used to parse JSON arrays of URLs.
 */
package app.comic.home;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UrlListType extends TypeToken<List<String>> {
}
