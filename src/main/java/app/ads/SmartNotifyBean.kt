/*
 * Holds a mutable title, with data-class equality, copying and toString.
 */
package app.ads

data class SmartNotifyBean(var title: String)
