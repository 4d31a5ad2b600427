package com.dravevel.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.dravevel.comic.mvvm.model.bean.ChapterList

/**
 * TypeToken类，用于处理泛型参数的序列化和反序列化
 */
class ChapterListTypeToken : TypeToken<List<ChapterList>>()
