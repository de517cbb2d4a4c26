/*
 * Adapts an SDK express native ad object to the app's NativeAdItem type: the view, network name
 * and extras are read from the wrapped object, and the SDK's video and dislike listener interfaces
 * are bridged to the app's own listener types. The creation time is stored exactly as supplied.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfDislike;

import java.util.Map;

public class PangleExpressAd extends NativeAdItem {
    public TTNtExpressObject expressObject;
    /**
     * Supplied by the caller at construction; nothing in this class sets or updates it later.
     */
    public long createTime;
    public PangleExpressAd( TTNtExpressObject expressObject ,  long creatTime ){
        this.expressObject = expressObject;
        this.createTime = creatTime;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getAdNetwork() {
        // Network name and extras both come from AdInfoUtil, given the wrapped object.
        return AdInfoUtil.getAdNetworkName( expressObject );
    }

    @Override
    public Map<String , Object> getExtras(){
        return AdInfoUtil.getExtraInfo( expressObject );
    }

    /**
     * Registers nothing when either the wrapped object or the callback is null. Each letter-named
     * SDK method forwards to exactly one listener method, passing its arguments through unchanged,
     * so this mapping is the only link between the two naming schemes.
     */
    @Override
    public void setVideoCallback( NativeAdListeners.VideoListener callback ){
        if( this.expressObject != null && callback != null )
            this.expressObject.setVideoListener( new TTNtExpressObject.ExpressVideoListener() {
                @Override
                public void a() {callback.onClickRetry();}

                @Override
                public void b( long currentPlayTime , long totalPlayTime ){callback.onProgressUpdate( currentPlayTime , totalPlayTime );}

                @Override
                public void c() {callback.onVideoCompleted();}

                @Override
                public void d() {callback.onVideoResumed();}

                @Override
                public void e( int errorCode , int id ){callback.onVideoError( errorCode , id );}

                @Override
                public void f() {callback.onVideoLoad();}

                @Override
                public void g() {callback.onVideoPaused();}

                @Override
                public void h() {callback.onVideoStart();}

            } );
    }

    @Override
    public View getView() {
        // Returns null when no object is wrapped, so callers must check before adding it to a
        // layout.
        if( this.expressObject == null ) return null;
        return this.expressObject.getExpressNtView();
    }

    @Override
    public void destroy() {
        // Delegates to the wrapped object; with none wrapped the call does nothing.
        if( this.expressObject != null )
            this.expressObject.destroy();
    }

    /**
     * Only a and c reach the app listener, as cancel and as selection with its index and text; b
     * and d have empty bodies, so those events are dropped.
     */
    @Override
    public void setDislikeCallback( Activity activity , NativeAdListeners.DislikeListener callback ){
        if( this.expressObject == null ) return;
        this.expressObject.setDislikeCallback( activity, new TTVfDislike.DislikeInteractionCallback() {
                @Override
                public void a() {callback.onCancel();}

                @Override
                public void b() {}

                @Override
                public void c( int i , String s) {callback.onSelected( i , s );}

                @Override
                public void d() {}

            } );
    }
}
