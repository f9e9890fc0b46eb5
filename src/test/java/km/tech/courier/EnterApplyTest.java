/*
 * Covers the certification form reached from Home's certification popup: step-one validation,
 * photo picks with their permission prompt, uploads, the confirm checks, and the final submission
 * for a new and for a rejected courier. Before each test the system property courier.oss.dir
 * points at a fresh temporary folder, and it is cleared afterwards. Uploaded objects therefore
 * land as files under that folder and can be read back and decoded. The phone used at login
 * selects the account's state: one shows the unverified popup, another the rejected popup with its
 * earlier data prefilled.
 */
package km.tech.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.network.ApiClient;
import km.tech.courier.bean.CertDetailModel;
import km.tech.courier.bean.LoginedInfo;
import km.tech.courier.view.EnterApplyActivity;
import km.tech.courier.view.HomeActivity;
import km.tech.life.delivery.R;
import lib.base.core.util.SpUtil;

/** The certification form (step one, photos, confirm), opened from Home's certification popup. */
@RunWith(RobolectricTestRunner.class)
public class EnterApplyTest {
    /**
     * TemporaryFolder gives each test its own folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File bucket;

    @Before
    public void ossFolder() throws Exception {
        bucket = tmp.newFolder("oss");
        // The upload target follows this property, as the failed-upload test shows by pointing it
        // at a plain file.
        System.setProperty("courier.oss.dir", bucket.getPath());
    }

    @After
    public void noOssFolder() {
        // Cleared so that no later test writes into a folder that has already been deleted.
        System.clearProperty("courier.oss.dir");
    }

    /** Logs the courier in, opens Home and confirms its certification popup. */
    private Host open(String phone, String popupTitle) {
        Host host = new Host();
        Host.loginAs(phone);
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The popup text appears only after Home hears back from the server, hence the wait;
        // button1 is the dialog's positive button.
        host.waitFor(() -> host.screen().contains(popupTitle));
        host.click(android.R.id.button1);
        assertTrue(host.top() instanceof EnterApplyActivity);
        return host;
    }

    private static void stepOne(Host host, String name, String idno, String phone) {
        host.type(R.id.etName, name);
        // etPhone takes the ID number and etEmergency the phone number, as the field ids stand.
        host.type(R.id.etPhone, idno);
        host.type(R.id.etEmergency, phone);
        host.click(R.id.btnNext);
    }

    private String image(int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A solid fill is enough; only the size and format of the picture matter.
        b.eraseColor(0xff336699);
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Saved as PNG, so the JPEG header check later shows the stored copy was re-encoded.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Taps a photo box, picks an image and waits until the upload has finished. */
    private void upload(Host host, int box) throws Exception {
        EnterApplyActivity a = (EnterApplyActivity) host.top();
        int before = a.uploadedImageUrls.size();
        host.click(box);
        host.pick(image(40, 30));
        // The upload counts as done once a new URL is recorded and the progress dialog has closed.
        host.waitFor(() -> a.uploadedImageUrls.size() > before && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stepOneLeadsToStepTwoAndBackKeepingInput() {
        Host host = open("13800000001", "未认证");
        stepOne(host, "张三", "53010219900101001X", "13900000001");
        // Step two is the rlThird layout, and its step label gains a top drawable.
        assertTrue(host.view(R.id.rlThird).isShown());
        assertFalse(host.view(R.id.rlFirst).isShown());
        assertNotNull(((TextView) host.view(R.id.tvLayout3)).getCompoundDrawables()[1]);
        host.click(R.id.btnPre3);
        assertTrue(host.view(R.id.rlFirst).isShown());
        assertFalse(host.view(R.id.rlThird).isShown());
        // Going back keeps what was typed in step one.
        assertEquals("53010219900101001X", host.text(R.id.etPhone));
        host.click(R.id.ivLeft);
        assertTrue(host.top() instanceof HomeActivity);
        host.waitFor(() -> host.screen().contains("未认证")); // Home asks again, before the next test starts
    }

    @Test
    public void stepOneRefusesEachFieldWithItsOwnHint() {
        Host host = open("13800000001", "未认证");
        // Each case breaks exactly one field (an empty name, a 17-character ID, a 10-digit phone),
        // so the toast must be that field's own hint.
        String[][] cases = {
                {"", "53010219900101001X", "13900000001", "请填写真实姓名"},
                {"张三", "53010219900101001", "13900000001", "请输入正确的身份证号码"},
                {"张三", "53010219900101001X", "1390000000", "请输入正确的手机号码"}};
        for (String[] c : cases) {
            stepOne(host, c[0], c[1], c[2]);
            assertEquals(c[3], Host.toast());
            // A refused step stays on the first layout.
            assertTrue(host.view(R.id.rlFirst).isShown());
        }
    }

    @Test
    public void photoBoxAsksPermissionPicksAndUploadsScaledJpeg() throws Exception {
        Host host = open("13800000001", "未认证");
        stepOne(host, "张三", "53010219900101001X", "13900000001");
        host.click(R.id.ivIdentify2);
        // Without the permission no image picker opens; the app asks for WRITE_EXTERNAL_STORAGE
        // first.
        assertFalse(Intent.ACTION_PICK.equals(host.outside.getAction()));
        assertTrue(Arrays.asList(shadowOf(host.top()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        host.answerPermissions(true);
        // Once allowed, the pick goes through and an upload starts.
        host.pick(image(40, 30));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        EnterApplyActivity a = (EnterApplyActivity) host.top();
        host.waitFor(() -> a.uploadedImageUrls.containsKey("id2") && !progress.isShowing());
        // The progress dialog reaches 100 before it closes.
        assertEquals(100, progress.getProgress());
        String url = a.uploadedImageUrls.get("id2");
        assertTrue(url, url.startsWith("https://s.delivery-app.example/delivery/"));
        // The stored object sits under the bucket folder's courier-bucket subfolder, at the URL's
        // path after the host part.
        File stored = new File(bucket, "courier-bucket/" + url.substring("https://s.delivery-app.example/".length()));
        byte[] bytes = Files.readAllBytes(stored.toPath());
        // 0xFF 0xD8 opens a JPEG, so a PNG pick is stored as JPEG.
        assertEquals(0xff, bytes[0] & 0xff);
        assertEquals(0xd8, bytes[1] & 0xff);
        Bitmap shown = BitmapFactory.decodeFile(stored.getPath());
        // The 40 by 30 picture is stored at 960 by 720, 24 times larger, keeping its 4:3 shape.
        assertEquals(960, shown.getWidth());
        assertEquals(720, shown.getHeight());
        assertNotNull(((ImageView) host.view(R.id.ivIdentify2)).getDrawable());
        // Only the tapped box shows the picture.
        assertNull(((ImageView) host.view(R.id.ivIdentify1)).getDrawable());
    }

    @Test
    public void failedUploadShowsItsToast() throws Exception {
        Host host = open("13800000001", "未认证");
        stepOne(host, "张三", "53010219900101001X", "13900000001");
        // Pointing the property at a plain file instead of a folder makes the upload fail.
        System.setProperty("courier.oss.dir", tmp.newFile().getPath());
        // Granting the permission beforehand skips the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(R.id.ivIdentify1);
        host.pick(image(30, 40));
        host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Idles the looper 500 ms so work posted after the dialog closes, such as the toast, gets
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("上传失败，请检查网络并重试！", Host.toast());
        assertTrue(((EnterApplyActivity) host.top()).uploadedImageUrls.isEmpty());
        // A failed upload records no URL and leaves the box empty.
        assertNull(((ImageView) host.view(R.id.ivIdentify1)).getDrawable());
    }

    @Test
    public void aPickWithNoPathOrNoImageUploadsNothing() throws Exception {
        Host host = open("13800000001", "未认证");
        stepOne(host, "张三", "53010219900101001X", "13900000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(R.id.ivIdentify1);
        // A pick with no path starts nothing.
        host.pick(null);
        host.click(R.id.ivIdentify1);
        // Robolectric otherwise decodes any data into a bitmap; turned off, the empty file fails
        // to decode.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false); // decodes as a device does
        host.pick(tmp.newFile().getPath()); // an empty file
        // Neither pick leaves an upload dialog open or adds a URL.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((EnterApplyActivity) host.top()).uploadedImageUrls.isEmpty());
    }

    @Test
    public void confirmAsksForBothIdPhotosBeforeTheSelfie() {
        Host host = open("13800000001", "未认证");
        stepOne(host, "张三", "53010219900101001X", "13900000001");
        EnterApplyActivity a = (EnterApplyActivity) host.top();
        host.click(R.id.btnConfirm);
        // Confirm checks the ID photos id1 and id2 before the selfie idpic. With none, or with
        // only id1 and idpic, the ID hint shows; with both ID photos but no idpic, the selfie hint
        // shows.
        assertEquals("请上传身份证", Host.toast());
        // Cleared so the next assert sees a toast raised by the next click, not this one.
        ShadowToast.reset();
        a.uploadedImageUrls.put("id1", "https://s.delivery-app.example/delivery/a.png");
        a.uploadedImageUrls.put("idpic", "https://s.delivery-app.example/delivery/c.png");
        host.click(R.id.btnConfirm);
        assertEquals("请上传身份证", Host.toast());
        a.uploadedImageUrls.remove("idpic");
        a.uploadedImageUrls.put("id2", "https://s.delivery-app.example/delivery/b.png");
        host.click(R.id.btnConfirm);
        assertEquals("请上传自拍照", Host.toast());
    }

    @Test
    public void newCourierAddsCertificationAndHomeSaysUnderReview() throws Exception {
        Host host = open("13800000001", "未认证");
        stepOne(host, "张三", "53010219900101001X", "13900000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Uploads each box in turn, waiting for each upload to finish before tapping the next.
        for (int box : new int[]{R.id.ivIdentify1, R.id.ivIdentify2, R.id.ivIdentify3}) upload(host, box);
        host.click(R.id.btnConfirm);
        host.waitFor(() -> host.top() instanceof HomeActivity && host.screen().contains("认证中"));
        // Reads back what the server now holds for this courier.
        CertDetailModel cert = ApiClient.getApiService().getDeliveryCertDetail().blockingFirst().data;
        assertEquals("53010219900101001X", cert.getIdno());
        assertTrue(cert.getIdpic().startsWith("https://s.delivery-app.example/delivery/"));
        // Submission gives the new courier a positive oid, kept both in memory and in stored
        // preferences.
        int doid = App.loginedInfo.getOid();
        assertTrue(doid > 0);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(doid, SpUtil.get(app, LoginedInfo.class).getOid());
        // It also stores a JPush alias in the "jpush" preferences.
        assertEquals("1001", app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void rejectedCourierUpdatesThePrefilledCertification() {
        Host host = open("13800000003", "认证失败");
        EnterApplyActivity a = (EnterApplyActivity) host.top();
        // The prefilled values arrive from the server after the screen opens, hence the wait.
        host.waitFor(() -> "赵明".equals(host.text(R.id.etName)));
        assertEquals("530102199803030031", host.text(R.id.etPhone));
        assertEquals("13900000003", host.text(R.id.etEmergency));
        // Stored photo URLs point at the local server's images path on its port.
        String images = "http://127.0.0.1:" + Host.server.port() + "/images/";
        assertEquals(images + "idpic.png", a.uploadedImageUrls.get("idpic"));
        // the stored photos show, fetched from the server
        host.waitFor(() -> java.util.stream.IntStream.of(R.id.ivIdentify1, R.id.ivIdentify2, R.id.ivIdentify3)
                .allMatch(id -> ((ImageView) a.findViewById(id)).getDrawable() != null));
        host.type(R.id.etName, "赵明明");
        // Only the name changes; the photos keep their prefilled URLs, so confirm submits without
        // new uploads.
        host.click(R.id.btnNext);
        host.click(R.id.btnConfirm);
        host.waitFor(() -> host.top() instanceof HomeActivity && host.screen().contains("认证中"));
        CertDetailModel cert = ApiClient.getApiService().getDeliveryCertDetail().blockingFirst().data;
        assertEquals("赵明明", cert.getName());
        assertEquals(images + "id1.png", cert.getId1());
        // The rejected account keeps its existing oid 5003, and no JPush alias is stored for it.
        assertEquals(5003, App.loginedInfo.getOid());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }
}
