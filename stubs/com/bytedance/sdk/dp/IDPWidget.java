// Stand-in for the Pangrowth (DP) content SDK's IDPWidget: a content widget the app places as a fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
