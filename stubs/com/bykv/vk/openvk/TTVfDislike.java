// Stand-in for the Pangle (bykv openvk) SDK's TTVfDislike: the dislike dialog's callback, under the SDK's own obfuscated method names.
package com.bykv.vk.openvk;

public interface TTVfDislike {
    interface DislikeInteractionCallback {
        void a();

        void b();

        void c(int position, String value);

        void d();
    }
}
