package com.mb.whalewidget.utils

import common.BaseAppModule
import common.ModuleAnnotation

/**
 * Empty body: all behaviour comes from BaseAppModule.
 */
@ModuleAnnotation
class GeneratedAppGlideModule : BaseAppModule()
