/*
 * Plays a radar video from a remote download endpoint in a full-screen VideoView. A loading wheel
 * and a delay notice show until the player reports it is prepared. The Stop, Play and Restart
 * buttons share the stopPos field: Stop and Restart save a position, and Play seeks back to it
 * before resuming.
 */
package es.zenvarex.meteocaha;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class RadarActivity extends AppCompatActivity {
    VideoView vv;
    /**
     * Playback position in milliseconds saved by Stop or Restart; it starts at 0, so pressing Play
     * before Stop plays from the beginning.
     */
    int stopPos;
    /**
     * The id is added to the download path, giving .../api/download/201.
     */
    private final String RADARID = "201";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        this.vv = findViewById(R.id.radar_view);
        ImageButton stopButton = findViewById(R.id.bStop);
        ImageButton playButton = findViewById(R.id.bPlay);
        ImageButton restartButton = findViewById(R.id.bRestart);
        final ProgressBar loading = findViewById(R.id.loading_wheel);
        final TextView aviso = findViewById(R.id.aviso_retardo);
        registerForContextMenu(this.vv);
        MediaController mediaController = new MediaController(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Setting the minimum size to the screen's pixel size makes the video fill the display.
        this.vv.setMinimumWidth(width);
        this.vv.setMinimumHeight(height);
        this.vv.setMediaController(mediaController);
        this.vv.setVideoURI(Uri.parse("https://meteo-api.example:4431/api/download/" + RADARID));
        this.vv.requestFocus();
        // start() is called before preparation ends, so it only asks for playback; the loading
        // views below stay visible until onPrepared hides them.
        this.vv.start();
        loading.setVisibility(View.VISIBLE);
        aviso.setVisibility(View.VISIBLE);
        this.vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mPlayer) {
                // Runs once the media is ready, which marks the end of the wait that the notice
                // tells the user about.
                loading.setVisibility(View.GONE);
                aviso.setVisibility(View.GONE);
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vv.pause();
                // Saved after pausing so that Play resumes from exactly this frame.
                stopPos = vv.getCurrentPosition();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vv.seekTo(stopPos);
                vv.start();
            }
        });
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vv.pause();
                vv.seekTo(0);
                // Stores the position after the seek, so the next Play starts from the restart
                // point instead of where Stop last paused.
                stopPos = vv.getCurrentPosition();
            }
        });
    }
}
