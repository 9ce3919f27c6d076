/*
 * Stand-in for the YouTube Android Player API (in no registry): no video is fetched or played.
 * The player keeps the video id it is given and whether it plays, its view shows both, and
 * setFullscreen tells the fullscreen listener.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private Player player;
    private YouTubePlayerView playerView;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // initialize ignores the developer key and calls onInitializationSuccess at once, on the
        // calling thread, with wasRestored false. The real fragment reports its result later, and
        // can report onInitializationFailure instead.
        player = new Player();
        listener.onInitializationSuccess(this, player, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new YouTubePlayerView(inflater.getContext());
        if (player != null) {
            playerView.show(player.videoId, player.playing);
        }
        return playerView;
    }

    private class Player implements YouTubePlayer {

        String videoId;
        boolean playing;
        OnFullscreenListener fullscreenListener;

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            playing = true;
            update();
        }

        @Override
        public void play() {
            playing = videoId != null;
            update();
        }

        @Override
        public void pause() {
            playing = false;
            update();
        }

        @Override
        public void release() {
            pause();
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        private void update() {
            if (playerView != null) {
                playerView.show(videoId, playing);
            }
        }
    }
}
