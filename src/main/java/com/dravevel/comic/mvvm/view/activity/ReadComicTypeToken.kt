/*
 * Gives Gson the Comic type as a reusable TypeToken subclass.
 */
package com.dravevel.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.dravevel.comic.mvvm.model.bean.Comic

class ReadComicTypeToken : TypeToken<Comic>()
