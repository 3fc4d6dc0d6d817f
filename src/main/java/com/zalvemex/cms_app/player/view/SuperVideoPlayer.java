/*
 * Frame that holds one VideoView at full size; play makes the frame visible, then sets the address
 * and starts playback.
 */
package com.zalvemex.cms_app.player.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * 商品视频播放器
 */
public class SuperVideoPlayer extends FrameLayout {

    private VideoView videoView;

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in code rather than from XML, so the layout only needs to declare this frame.
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * 显示播放器并播放视频地址
     */
    public void play(String url) {
        setVisibility(VISIBLE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
