package lantavan.flowerlanguage.flowerkeyandtheme;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy policy page (a placeholder text from the resources) with a back button.
 */
public class PolicyActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        findViewById(R.id.btnBackPolicy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click, wherever this listener is attached, closes the page and returns to the screen
        // below.
        finish();
    }
}
