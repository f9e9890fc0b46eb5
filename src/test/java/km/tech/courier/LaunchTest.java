/*
 * Checks that starting the package's own launcher intent, with nobody logged in, brings up
 * LoginActivity showing the phone and code fields and a labelled login button.
 */
package km.tech.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import km.tech.life.delivery.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentOpensTheLoginForm() {
        App.loginedInfo = null;
        Host host = new Host();
        // Taken from the manifest through the package manager, so the test follows whichever
        // activity is declared as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        host.start(launch);
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(host.view(R.id.etPhoneNumber).isShown());
        assertTrue(host.view(R.id.etVerificationCode).isShown());
        assertEquals(host.text(R.id.btnLogin).isEmpty(), false);
    }
}
