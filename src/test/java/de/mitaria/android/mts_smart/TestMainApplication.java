/*
 * Before the app's own startup, starts a REST server on a free loopback port with the sample data.
 * It then stores that server's host:port as SERVERURL in the app's preferences. The static server
 * is shared with the tests.
 */
package de.mitaria.android.mts_smart;

import android.content.Context;

import java.io.IOException;
import java.nio.file.Paths;

import de.mitaria.android.mts_smart.demo.R;
import restserver.RestServer;

/**
 * The app as the tests and the start command run it: before the app starts, the REST service
 * stand-in is started on a free loopback port with the sample data, and the app's server setting
 * (SERVERURL) points at it, as a user would set it.
 */
public class TestMainApplication extends MainApplication {
    public static RestServer server;

    @Override
    public void onCreate() {
        try {
            // A server left from an earlier app creation is stopped first, so each start begins
            // with fresh sample data.
            if (server != null) server.stop();
            server = RestServer.start(Paths.get("stubs/rest-server/sample-data.json"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String host = server.url().replaceFirst("^http://", "").replaceFirst("/$", "");
        // commit writes synchronously, so the setting is stored before super.onCreate runs.
        getSharedPreferences(getString(R.string.pref_file_key), Context.MODE_PRIVATE).edit().putString("SERVERURL", host).commit();
        super.onCreate();
    }
}
