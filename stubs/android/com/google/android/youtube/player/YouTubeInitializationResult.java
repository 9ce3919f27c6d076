/*
 * Stand-in for the YouTube Android Player API (in no registry): no video is fetched or played.
 * The player keeps the video id it is given and whether it plays, its view shows both, and
 * setFullscreen tells the fullscreen listener.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
