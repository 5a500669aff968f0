package es.zenvarex.meteocaha;

import android.app.Application;
import android.content.Context;

/**
 * The application, registered in the manifest. It hands out the application context to code that
 * has none of its own, such as MainViewModel and MeteoAdapter.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
