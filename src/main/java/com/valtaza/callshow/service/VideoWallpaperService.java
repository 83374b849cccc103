/*
 * Each engine reads the preferences when its surface is created and builds a MediaPlayer that
 * draws onto that surface. The player is kept until the surface is destroyed, and visibility
 * changes only pause or resume it. release is shared by the setup-failure path and surface
 * teardown. It clears mPlayer, so visibility events that arrive later do nothing.
 */
package com.valtaza.callshow.service;

import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.SPUtils;

/**
 * Live wallpaper playing, in a loop, the video stored under "wallpaper_video" in the "callShow"
 * preferences; muted when "is_mute".
 */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        /**
         * Null when no video is stored, after setup failed, or once the surface is gone.
         * onVisibilityChanged depends on that check.
         */
        private MediaPlayer mPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            SPUtils sp = SPUtils.getInstance("callShow");
            String video = sp.getString("wallpaper_video", null);
            if (video == null) {
                // With no stored video no player is created, so later visibility changes are
                // ignored.
                return;
            }
            mPlayer = new MediaPlayer();
            try {
                // The output surface and the looping flag are set before prepare and start so the
                // first frame already goes to the wallpaper.
                mPlayer.setSurface(holder.getSurface());
                mPlayer.setDataSource(getApplicationContext(), Uri.parse(video));
                mPlayer.setLooping(true);
                // The same volume goes to both channels: 0 silences playback, 1 plays at full
                // volume.
                float volume = sp.getBoolean("is_mute", false) ? 0f : 1f;
                mPlayer.setVolume(volume, volume);
                mPlayer.prepare();
                mPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure during setup frees the half-built player and nulls it, so later
                // visibility events do not touch it.
                release();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (mPlayer != null) {
                if (visible) {
                    mPlayer.start();
                } else {
                    mPlayer.pause();
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            release();
        }

        private void release() {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
    }
}
