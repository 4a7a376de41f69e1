package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity that MainActivity extends.
 */
public class BaseActivity extends AppCompatActivity {
}
