/*
 * Loads a single feed item for a news channel and hands it to a listener. The constructor copies
 * params and channel from the builder. load sends one feed request through CardRequestManager,
 * guarded by the loading flag, and reports the first item or null. release drops the references.
 */
package app.ads;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

public class NewsRequestHandler {
  public OnNewsLoadedListener listener;
  public DPWidgetNewsParams newsParams;
  public boolean loading = false;
  public NewsDetailBuilder request;
  public String channel;

  public NewsRequestHandler(NewsDetailBuilder request, OnNewsLoadedListener listener) {
    this.request = request;
    this.listener = listener;
    if (request != null) {
      this.newsParams = request.params;
      this.channel = request.channel;
    }
  }

  public void load() {
    // Repeat calls are ignored while a request is in flight; onSuccess and onError both clear the
    // flag.
    if (loading) return;
    loading = true;
    CardRequestManager.getInstance().loadFeed(new LoadCallback<FeedResponse>() {
      @Override
      public void onSuccess(FeedResponse response) {
        loading = false;
        if (listener != null) {
          // Only the first item is passed on; a null response, null list or empty list reports
          // null, the same as an error.
          FeedItem newsDrama = null;
          if (response != null && response.getItems() != null 
              && !response.getItems().isEmpty()) {
            newsDrama = (FeedItem) response.getItems().get(0);
          }
          listener.onNewsLoaded(newsDrama);
        }
      }

      @Override
      public void onError(int code, String message, @Nullable FeedResponse data) {
        loading = false;
        if (listener != null) {
          listener.onNewsLoaded(null);
        }
      }
    }, CardRequestBuilder.create()
        .channel(channel)
        .category(request.category));
  }

  public void release() {
    listener = null;
    newsParams = null;
    request = null;
  }

  public interface OnNewsLoadedListener {
    void onNewsLoaded(FeedItem newsDrama);
  }
}
