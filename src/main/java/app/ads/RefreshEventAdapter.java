/*
 * Implements every RefreshListener callback as an empty method, so a subclass overrides only the
 * events it needs and inherits no-ops for the rest.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 事件监听适配器
 */
@SuppressWarnings({"unused","rawtypes","BooleanMethodIsAlwaysInverted","ConstantConditions"})
public class RefreshEventAdapter implements RefreshListener {
    // State changes are ignored here; override this to react to a move from oldState to newState.
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefreshStart(@NonNull RefreshLayout layout) {
    }

    // Header and footer movement callbacks carry the drag flag, the percent and the offsets; all
    // of them are dropped unless a subclass overrides them.
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }
}
