package app.ads

/** 空的标记接口。 */
interface SmartMarker
