/*
 * The annotation lets Glide's annotation processor find this app module and generate the app-wide
 * Glide API.
 */
package com.mb.whalewidget.utils

import com.bumptech.glide.module.AppGlideModule as BaseAppModule
import com.bumptech.glide.annotation.GlideModule as ModuleAnnotation

@ModuleAnnotation
class GeneratedAppGlideModule : BaseAppModule()
