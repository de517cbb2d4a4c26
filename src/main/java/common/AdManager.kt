package common

/** The app's ad facade under the name some screens import. */
typealias AdManager = app.ads.AdManager2
