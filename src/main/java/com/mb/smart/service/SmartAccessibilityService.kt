package com.mb.smart.service

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * The island's accessibility service. The island only asks that the user turned it on, which
 * keeps the app's process, and so the island, alive; it reads no window content.
 */
class SmartAccessibilityService : AccessibilityService() {
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}
