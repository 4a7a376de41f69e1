package f;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity under the minified name that the viewer screens extend.
 */
public class h_2 extends AppCompatActivity {
}
