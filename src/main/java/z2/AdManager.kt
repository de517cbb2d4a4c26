package z2

/** The app's ad facade under the name the older reward helper imports (AdManager.instance). */
typealias AdManager = app.ads.AdManager2
