/*
 * Holds a debug flag fixed at false and an init that does nothing.
 */
package app.ads

// Debug配置类
object DebugConfig {
  @JvmStatic
  fun init() {
  }

  // 是否启用Debug模式
  @JvmField
  val debugEnabled: Boolean = false
}
