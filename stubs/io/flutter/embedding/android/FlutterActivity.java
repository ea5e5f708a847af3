/*
 * Stand-in for Flutter's FlutterActivity (the engine is not rebuilt): an Activity hosting an
 * engine. onCreate takes the engine from provideFlutterEngine (or makes one), hands it to
 * configureFlutterEngine and shows an empty view in place of the FlutterView; each lifecycle step
 * is sent to Dart on "flutter/lifecycle"; onDestroy destroys an engine the activity made itself.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;
    private boolean engineFromHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        engineFromHost = flutterEngine != null;
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine();
        }
        configureFlutterEngine(flutterEngine);
        setContentView(new FrameLayout(this));
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public Activity getActivity() {
        return this;
    }

    public TransparencyMode getTransparencyMode() {
        return TransparencyMode.opaque;
    }

    private void lifecycle(String state) {
        if (flutterEngine != null) {
            flutterEngine.getDartExecutor().send("flutter/lifecycle", "AppLifecycleState." + state, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle("resumed");
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycle("inactive");
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle("paused");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null && !engineFromHost) {
            flutterEngine.destroy();
        }
    }
}
