/*
 * Drives a two-panel courier certification form. The first panel collects name, ID number and
 * emergency phone, the second collects three photos, and confirming submits everything as one
 * string map. Each photo goes from the picker to onActivityResult to uploadImage, which shrinks it
 * and puts it to OSS; UploadCallback then records the public URL in uploadedImageUrls and shows
 * the bitmap. When launched with cert_status 4, the form is prefilled from the server and
 * confirming updates the record instead of adding one. initData must build ossClient before any
 * upload runs.
 */
package km.tech.courier.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.databinding.FormBinding;
import app.network.DeliveryRepository;
import app.ui.callback.ItemCallback;
import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import km.tech.courier.App;
import km.tech.courier.bean.CertDetailModel;
import km.tech.life.delivery.R;

import lib.base.core.ui.BaseActivity;
import lib.base.core.util.SpUtil;

import org.hashids.Hashids;

public class EnterApplyActivity extends BaseActivity<FormBinding> implements View.OnClickListener {
    public final RxPermissions rxPermissions = new RxPermissions(this);

    public OSS ossClient;
    /**
     * Created on the thread that constructs the activity, the main thread, so runnables that
     * UploadCallback posts here run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Request body for submission: keys id1, id2 and idpic hold photo URLs from UploadCallback or
     * the prefill, and btnConfirm adds name, idno and urgent_phone before sending this same map.
     */
    public Map<String, String> uploadedImageUrls = new HashMap<>();
    public String idPhoto1Path;
    public String idPhoto2Path;
    public String idPicPath;
    /**
     * Read from the launch intent, defaulting to 0; only the value 4 changes behaviour, both in
     * the prefill and in which repository call btnConfirm makes.
     */
    public int certStatus;

    @Override
    public void initData() {
        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        initOss(endpoint);
        certStatus = getIntent().getIntExtra("cert_status", 0);
        // For status 4 the existing record is loaded into the fields and the map, so a
        // resubmission that changes no photo still sends the three previous URLs.
        if (certStatus == 4) {
            DeliveryRepository.getInstance(context).getDeliveryCertDetail(new ItemCallback<CertDetailModel>() {
                @Override
                public void onResult(CertDetailModel data) {
                    binding.etName.setText(data.getName());
                    binding.etIdNumber.setText(data.getIdno());
                    binding.etEmergency.setText(data.getUrgent_phone());
                    // Cleared first so only the server's three photo URLs remain until a new
                    // upload overwrites one of them.
                    uploadedImageUrls.clear();
                    uploadedImageUrls.put("id1", data.getId1());
                    uploadedImageUrls.put("id2", data.getId2());
                    uploadedImageUrls.put("idpic", data.getIdpic());
                    Glide.with(context).load(data.getId1()).into(binding.ivFirst);
                    Glide.with(context).load(data.getId2()).into(binding.ivSecond);
                    Glide.with(context).load(data.getIdpic()).into(binding.ivThird);
                }
            });
        }

    }

    @Override
    public void initView() {
        binding.btnPre3.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        binding.ivFirst.setOnClickListener(this);
        binding.ivSecond.setOnClickListener(this);
        binding.ivThird.setOnClickListener(this);
        binding.ivLeft.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        AppUtils.setTransparentStatusBar(this);
        return R.layout.activity_enter_apply;
    }

    /**
     * Uploads one picked photo under a fresh random object name and hands completion to
     * UploadCallback with the given map key and target view. If the file is missing or does not
     * decode as an image, it returns without uploading and leaves uploadedImageUrls untouched, so
     * btnConfirm keeps asking for that photo.
     */
    public void uploadImage(String filePath, final String key, final ImageView view) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

        // Hashes the decimal digits of the current millisecond time followed by a random number
        // from 100 to 999. Hashids uses chars as salt and pads to at least 16 characters, and
        // encodeHex accepts the digit string because decimal digits are valid hex.
        String objectName = "delivery/" + new Hashids(chars, 16).encodeHex(
                "" + System.currentTimeMillis() + ((int) (100 + 900 * Math.random())))
                + ".png";

        Log.e("EnterApplyActivity", "asyncPutImage:= " + objectName);
        final long start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        if (objectName.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        // A cancelled pick yields an empty path from getImagePath, which fails this check and ends
        // the upload here.
        final File file = new File(filePath);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", filePath);
            return;
        }
        // UploadCallback dismisses this dialog, on success or failure, unless the file is no image.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();

        // decodeFile returns null for a file it cannot read as an image.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            progressDialog.dismiss();
            return;
        }
        Log.e("EnterApplyActivity", "asyncPutImage: " + file.getTotalSpace());
        Log.e("EnterApplyActivity", "asyncPutImage1: " + bitmap.getByteCount());
        // 图片按比例大小压缩方法
        int shortSide = 720;
        // Scales so the shorter side becomes 720 px, keeping the aspect ratio. A 1080×1920
        // portrait gives ratio 0.667 and becomes 720×1280; a 4000×3000 landscape gives ratio 0.24
        // and becomes 960×720; a square takes the else branch and becomes 720×720. Smaller images
        // are scaled up the same way.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            float ratio = shortSide / (float) bitmap.getWidth();
            bitmap = Bitmap.createScaledBitmap(bitmap, shortSide, (int) (bitmap.getHeight() * ratio), true);

        } else {
            float ratio = shortSide / (float) bitmap.getHeight();
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * ratio), shortSide, true);
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // These quality-100 JPEG bytes are what gets uploaded, and the bitmap decoded back from
        // them is the one later shown in the view.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Log.e("EnterApplyActivity", "asyncPutImage2: " + bitmap.getByteCount());
        // onSuccess builds the public URL from this same object name.
        PutObjectRequest put = new PutObjectRequest("courier-bucket", objectName, bytes);
        // Enables CRC64 checking so the SDK verifies the sent bytes against the server's checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Percent sent, computed in long before the cast: 512 of 2048 bytes gives
                // 100*512/2048 = 25.
                int progress = (int) (100 * currentSize / totalSize);
                progressDialog.setProgress(progress);
            }
        });
        OSSLog.logDebug(" asyncPutObject ");
        // The callback keeps the key and view tied to the request code that started the pick, so
        // the URL lands under the matching key.
        ossClient.asyncPutObject(put, new UploadCallback(this, key, objectName, view, bitmap, progressDialog, start));

    }

    /**
     * Resolves a picked content Uri to a file path through the MediaStore DATA column. Returns ""
     * when data is null or the provider gives no path.
     */
    public final String getImagePath(Intent data) {
        String imagePath = "";
        if (null != data) {
            // 通过内容解析器获取图片路径
            Uri imageUri = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            //从数据视图中获取已按存数据的游标（cursor）
            Cursor cursor = getContentResolver().query(imageUri,
                    filePathColumns, null,
                    null, null);
            //从游标（cursor）中获取存数数据的路径(MediaStore.Images.Media.DATA：就是在存取数据时，使用MediaStore.Images.Media.DATA去获取路径)
            // No cursor, no row or no path leaves "", which uploads nothing.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor
                        .getColumnIndex(filePathColumns[0]);
                if (!cursor.isNull(columnIndex)) imagePath = cursor.getString(columnIndex);
            }
            Log.d("PickPicture", imagePath);
            if (cursor != null) cursor.close();
        }
        return imagePath;
    }

    public String getTextString(TextView t) {
        return t.getText().toString();
    }

    /**
     * Asks for storage access, then opens the gallery picker. The request code comes back in
     * onActivityResult and selects which key and view the photo fills; a denial only logs, so the
     * tap shows nothing.
     */
    public final void requestImagePick(final int requestCode) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(value -> {
                    if (value) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, requestCode);
                    } else {
                        Log.e("EnterApplyActivity", "onClick: Oups permission denied");
                    }
                });
    }

    /**
     * Builds the OSS client that uploadImage uses, signing requests with temporary credentials the
     * provider fetches from the auth endpoint.
     */
    public void initOss(String endpoint) {
        OSSAuthCredentialsProvider sTSGetter =
                new OSSAuthCredentialsProvider("https://delivery-app.example/d/upload/auth");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        ossClient = new OSSClient(
                getApplicationContext(),
                endpoint,
                sTSGetter,
                conf
        );

        // Turns on the SDK's logging, which the OSSLog.logDebug calls in uploadImage and
        // UploadCallback write to.
        OSSLog.enableLog();
    }

    public final void showIconOnTop(TextView t) {
        Drawable drawableTop = getResources().getDrawable(R.drawable.aduigou);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the drawable would not show.
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        t.setCompoundDrawables(null, drawableTop, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("EnterApplyActivity", "onActivityResult: " + requestCode);
        // A cancelled pick still reaches here: null data gives an empty path, and uploadImage
        // stops at its file check. Codes 100, 101 and 102 match those passed to requestImagePick
        // and map to id1, id2 and idpic.
        switch (requestCode) {
            case 100:
                idPhoto1Path = getImagePath(data);
                uploadImage(idPhoto1Path, "id1", binding.ivFirst);
                break;

            case 101:
                idPhoto2Path = getImagePath(data);
                uploadImage(idPhoto2Path, "id2", binding.ivSecond);
                break;
            case 102:
                idPicPath = getImagePath(data);
                uploadImage(idPicPath, "idpic", binding.ivThird);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnNext:
                // Checks run in order name, ID number, phone, and the first failure shows its
                // toast. The name must be non-empty, the ID exactly 18 characters and the phone
                // exactly 11.
                if (!getTextString(binding.etName).isEmpty()) {
                    if (getTextString(binding.etIdNumber).length() == 18) {
                        if (binding.etEmergency.length() == 11) {
                            // On success the second step label gets the icon and the form swaps
                            // from the first panel to the photo panel; btnPre3 swaps back.
                            showIconOnTop(binding.tvSecond);
                            binding.rlFirst.setVisibility(View.GONE);
                            binding.rlThird.setVisibility(View.VISIBLE);
                        } else
                            Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(context, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(context, "请填写真实姓名", Toast.LENGTH_SHORT).show();
                break;

            case R.id.btnPre3:
                binding.rlFirst.setVisibility(View.VISIBLE);
                binding.rlThird.setVisibility(View.GONE);
                break;

            case R.id.ivIdentify1:
                requestImagePick(100);
                break;

            case R.id.ivIdentify2:
                requestImagePick(101);
                break;
            case R.id.ivIdentify3:
                requestImagePick(102);
                break;

            case R.id.btnConfirm:
                // Submission needs all three photo keys; the ID photos are asked for first, then
                // the third photo.
                if (uploadedImageUrls.containsKey("id1") && uploadedImageUrls.containsKey("id2")) {
                    if (uploadedImageUrls.containsKey("idpic")) {
                        // Text is read at confirm time, so edits made after going back are
                        // included. It shares the map with the photo URLs, so these keys must not
                        // clash with id1, id2 or idpic.
                        uploadedImageUrls.put("name", getTextString(binding.etName));
                        uploadedImageUrls.put("idno", getTextString(binding.etIdNumber));
                        uploadedImageUrls.put("urgent_phone", getTextString(binding.etEmergency));

                        // Status 4 updates the existing record and simply closes. Otherwise the
                        // record is added, and the returned Integer is stored as the login info's
                        // doid and saved before closing.
                        if (certStatus == 4) {
                            DeliveryRepository.getInstance(context).updateDeliveryCert(uploadedImageUrls, new ItemCallback<Integer>() {
                                @Override
                                public void onResult(Integer data) {
                                    finish();
                                }
                            });

                        } else {

                            DeliveryRepository.getInstance(context).addDeliveryCert(uploadedImageUrls, new ItemCallback<Integer>() {
                                @Override
                                public void onResult(Integer data) {
                                    App.loginedInfo.setDoid(data);
                                    SpUtil.save(EnterApplyActivity.this, App.loginedInfo);
                                    // Registers the uid as this device's push alias.
                                    JPushInterface.setAlias(context, App.loginedInfo.getUid(), "" + App.loginedInfo.getUid());
                                    finish();
                                }
                            });

                        }
                    } else {
                        Toast.makeText(context, "请上传自拍照", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "请上传身份证", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    // Lets the upload helpers outside this class reach the inherited context
    public Context getContext() {
        return context;
    }
}
