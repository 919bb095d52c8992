/*
 * Checks under Robolectric that an activity built from this library's theme, layout and string
 * shows the login button with its expected label.
 */
package com.draritro.library_3kwan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {
    /** The caller in the README, as written there. */
    public static class LoginActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate, so that the window is built with it.
            setTheme(R.style.kkkwan_black_noTitleBar_fullscreen);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.kkk_login);
            Button login = findViewById(R.id.kkk_login_btn);
            login.setText(R.string.kkk_enter_game);
        }
    }

    @Test
    public void theReadmeExampleShowsTheLoginScreen() {
        // setup() runs create, start and resume, so onCreate has already set the label.
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button login = activity.findViewById(R.id.kkk_login_btn);
        assertEquals("进入游戏", login.getText().toString());
    }
}
