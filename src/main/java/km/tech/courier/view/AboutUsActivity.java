/*
 * A static screen: onCreate sets the layout and wires the back arrow to finish, and no data is
 * loaded.
 */
package km.tech.courier.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import km.tech.life.delivery.R;

/**
 * Shows the about text of activity_about_us; the back arrow closes the screen.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // findViewById returns null if the layout lacks ivBack, and the call would then throw at
        // start.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
