// Stand-in for the fun.ad SDK's FunAdSlot: the request of an ad (its sid).
package com.fun.ad.sdk;

public class FunAdSlot {
    final String sid;

    FunAdSlot(String sid) {
        this.sid = sid;
    }

    public static class Builder {
        private String sid;

        public Builder setSid(String sid) {
            this.sid = sid;
            return this;
        }

        /**
         * Width, height and count are dropped; the SDK's builder keeps them.
         */
        public Builder setExpressWidth(int width) {
            return this;
        }

        public Builder setExpressHeight(int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public FunAdSlot build() {
            return new FunAdSlot(sid);
        }
    }
}
