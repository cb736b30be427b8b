package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's activities; the listeners take it where either activity may own them.
 */
public class ActivityHolder extends AppCompatActivity {
}
