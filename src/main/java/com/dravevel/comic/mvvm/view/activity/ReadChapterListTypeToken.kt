/*
 * Keeps the List<ChapterList> generic type at runtime for Gson deserialization.
 */
package com.dravevel.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.dravevel.comic.mvvm.model.bean.ChapterList

class ReadChapterListTypeToken : TypeToken<List<ChapterList>>()
