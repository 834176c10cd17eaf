package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one base of the app's screens. Its subclasses import it from several packages
 * (activity., app.base., i., compat., app.ui.base.); all of them point here. They call nothing
 * beyond what AppCompatActivity offers, so it adds no members of its own.
 */
public class BaseActivity extends AppCompatActivity {
}
