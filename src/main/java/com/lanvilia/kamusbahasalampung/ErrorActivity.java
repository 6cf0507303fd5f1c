/*
 * Shows a fullscreen error screen whose one action, sinkron_data, starts MainActivity and finishes
 * this activity, so going back from MainActivity does not return here.
 */
package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class ErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Takes a View parameter so it can serve as a layout click handler.
     */
    public void sinkron_data(View view) {
        Intent intent = new Intent(ErrorActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
