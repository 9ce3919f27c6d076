/*
 * Stand-in for the YouTube Android Player API (in no registry): no video is fetched or played.
 * The player keeps the video id it is given and whether it plays, its view shows both, and
 * setFullscreen tells the fullscreen listener.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.widget.TextView;

/** Shows the loaded video id, and whether it plays, in place of the video. */
public class YouTubePlayerView extends TextView {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    void show(String videoId, boolean playing) {
        setText(videoId == null ? "" : videoId + (playing ? " (playing)" : " (paused)"));
    }
}
