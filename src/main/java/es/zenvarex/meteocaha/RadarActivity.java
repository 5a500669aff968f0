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

/**
 * Plays the radar video identified by RADARID, with stop, play and restart buttons that share the
 * saved position in stopPos.
 */
public class RadarActivity extends AppCompatActivity {
    VideoView vv;
    int stopPos;
    private final String RADARID = "201";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        this.vv = (VideoView) findViewById(R.id.radar_view);
        findViewById(R.id.hiddenViewForSaveMenu);
        ImageButton stopButton = (ImageButton) findViewById(R.id.bStop);
        ImageButton playButton = (ImageButton) findViewById(R.id.bPlay);
        ImageButton restartButton = (ImageButton) findViewById(R.id.bRestart);
        final ProgressBar loading = (ProgressBar) findViewById(R.id.loading_wheel);
        final TextView aviso = (TextView) findViewById(R.id.aviso_retardo);
        registerForContextMenu(this.vv);
        MediaController mediaController = new MediaController(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        this.vv.setMinimumWidth(width);
        this.vv.setMinimumHeight(height);
        this.vv.setMediaController(mediaController);
        this.vv.setMediaController(new MediaController(this));
        // The URL ends in the same id as RADARID, so change both together.
        this.vv.setVideoURI(Uri.parse("https://meteo-api.example:4431/api/download/201"));
        this.vv.requestFocus();
        // start() comes before the video is prepared; VideoView keeps the request and begins
        // playback once preparation finishes.
        this.vv.start();
        // The spinner and delay notice stay visible until onPrepared hides them.
        loading.setVisibility(View.VISIBLE);
        aviso.setVisibility(View.VISIBLE);
        this.vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mPlayer) {
                loading.setVisibility(View.GONE);
                aviso.setVisibility(View.GONE);
            }
        });
        // Saves the paused position so the play button can resume from it.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                RadarActivity.this.vv.pause();
                RadarActivity radarActivity = RadarActivity.this;
                radarActivity.stopPos = radarActivity.vv.getCurrentPosition();
            }
        });
        // stopPos starts at 0, so pressing play before any stop or restart plays from the start.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                RadarActivity.this.vv.seekTo(RadarActivity.this.stopPos);
                RadarActivity.this.vv.start();
            }
        });
        // Leaves the video paused at the beginning and stores that position for the next play.
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                RadarActivity.this.vv.pause();
                RadarActivity.this.vv.seekTo(0);
                RadarActivity radarActivity = RadarActivity.this;
                radarActivity.stopPos = radarActivity.vv.getCurrentPosition();
            }
        });
    }
}
