/*
 * Holds the full generic list type so that Gson keeps the element type.
 */
package com.mb.whalewidget.repository.shortcut

import com.google.gson.reflect.TypeToken
import com.mb.whalewidget.bean.ThemeDetaisBean

class ResourceListTypeToken : TypeToken<List<ThemeDetaisBean.Resources>>()
