package es.zenvarex.meteocaha;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import es.zenvarex.meteocaha.databinding.ActivitySplashBinding;

/**
 * Shows the logo over the main screen, then closes itself after SPLASH_MS milliseconds, back to
 * the main screen. MainActivity starts it while showSplash is true and then clears the flag.
 */
public class SplashActivity extends AppCompatActivity {
    public static boolean showSplash = true;
    private static final int SPLASH_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, SPLASH_MS);
    }
}
