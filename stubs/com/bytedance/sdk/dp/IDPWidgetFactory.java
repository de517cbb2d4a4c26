// Stand-in for the Pangrowth (DP) content SDK's IDPWidgetFactory: makes the content widgets (video feed, news feed).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);
}
