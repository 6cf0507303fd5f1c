package com.lanvilia.kamusbahasalampung;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lanvilia.kamusbahasalampung.StartApp.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {

    @Test
    public void buttonStartsTheAppAgain() {
        Activity error = open(new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class));
        buttons(error).get(0).performClick();
        assertTrue(next(error) instanceof MainActivity);
        assertTrue(error.isFinishing());
    }
}
