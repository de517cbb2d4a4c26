// Stand-in for the adsgreat SDK's AdsVO: an ad's raw data, handed to AdEventListener.f (never by this stand-in).
package com.adsgreat.base.vo;

public class AdsVO {
}
