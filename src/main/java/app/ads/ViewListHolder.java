package app.ads;

import android.view.View;

import java.util.List;

/**
 * 视图列表持有者
 * 继承自广告结果基类，用于保存广告相关的视图列表
 */
public class ViewListHolder extends SlotResult<AdInteractions.SplashRequest> {
    public List<View> views;

    /**
     * 设置视图列表
     *
     * @param views 视图列表
     */
    public void setViews(List<View> views) {
        this.views = views;
    }

    /**
     * 获取视图列表
     *
     * @return 视图列表
     */
    public List<View> getViews() {
        return views;
    }
}
