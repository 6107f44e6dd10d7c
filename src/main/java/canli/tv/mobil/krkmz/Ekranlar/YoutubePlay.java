/*
 * Reads the video id and the channel's name and description from the launching Intent, shows the
 * texts at once and starts the YouTube player asynchronously. The player calls back into this
 * activity: on success the id saved in onCreate is loaded, and on failure a long toast shows the
 * result. The field must therefore be set before initialize is called.
 */
package canli.tv.mobil.krkmz.Ekranlar;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import canli.tv.mobil.krkmz.R;
import canli.tv.mobil.krkmz.utils.DeveloperKey;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays a "youtube" channel: ServerUrl is the video, shown beside the channel's name and
 * description.
 */
public class YoutubePlay extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Set in onCreate and read in the success callback. It is null if the Intent has no
     * "ServerUrl".
     */
    String video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_play);

        video = getIntent().getStringExtra("ServerUrl");
        ((TextView) findViewById(R.id.txt_kanal_adi)).setText(getIntent().getStringExtra("KanalAdi"));
        ((TextView) findViewById(R.id.txt_aciklama)).setText(getIntent().getStringExtra("Aciklama"));

        YouTubePlayerView oynatici = findViewById(R.id.youtube_oynatici);
        oynatici.initialize(DeveloperKey.DEVELOPER_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player is left as it is; only a fresh one is handed the video.
        if (!wasRestored) {
            player.loadVideo(video);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Oynatıcı başlatılamadı: " + result, Toast.LENGTH_LONG).show();
    }
}
