// Stand-in for the Pangle (bykv openvk) SDK's TTImage: an image of a native ad.
package com.bykv.vk.openvk;

public interface TTImage {
    String getImageUrl();
}
