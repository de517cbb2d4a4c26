package com.fentalix.inland.sdk.adcontent.open;

/** What a content list tells its host about the user's actions on its entries. */
public interface ItemActionCallbacks {
    /** An entry (not an ad) was opened. */
    interface ItemClickListener {
        void onItemClick();
    }
}
