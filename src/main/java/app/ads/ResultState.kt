package app.ads

/**
 * Ready and Empty are singletons, so they compare by identity.
 */
sealed class ResultState : ResultBase() {
  object Ready : ResultState()

  object Empty : ResultState()
}

/** Base of [ResultState]; declares nothing. */
abstract class ResultBase
