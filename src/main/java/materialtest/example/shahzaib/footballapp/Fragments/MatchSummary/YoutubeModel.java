/*
 * Holds one YOUTUBE_LINKS record pairing a match id with a YouTube video id; Firebase fills it
 * through the public no-argument constructor and the setters.
 */
package materialtest.example.shahzaib.footballapp.Fragments.MatchSummary;

public class YoutubeModel {
    private String match_id;
    private String youtube_id;

    public YoutubeModel() {
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }
}
