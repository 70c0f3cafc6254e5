/*
 * Collects certification details (real name, institution, position, email and followed industries)
 * plus a certificate photo, then posts them with the user's uid. Tapping the photo opens a bottom
 * popup. Camera and picker results both come back under cameraRequestCode and go to a square crop
 * that writes to cropOutputUri. The crop result is decoded, shown, saved as a JPEG on external
 * storage and uploaded through uploadPhoto. Industries are picked in IndustryActivity, whose reply
 * is recognised by result code 1005 and written into industryTv. The finish button checks the
 * fields for blanks in a fixed order before submitAuthentication runs.
 */
package com.dalbevo.app.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbevo.app.R;
import com.dalbevo.app.api.ApiClient;
import com.dalbevo.app.api.ApiUrls;
import com.dalbevo.app.ui.navbar.BaseAppNavbarActivity;
import com.dalbevo.app.ui.utils.IntentUtils;
import com.dalbevo.app.ui.utils.ToastUtil;
import com.dalbevo.app.ui.utils.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 认证
 */
public class AuthenticationActivity extends BaseAppNavbarActivity implements OnClickListener {
    Context context;
    private UserPrefs userPrefs;
    /**
     * Read from UserPrefs in onCreate and sent as uid in both the photo upload and the final
     * submit.
     */
    private String uid = "";//用户id
    PopupWindow photoPopup = null;
    //申请认证
    private EditText realNameEt;//真实姓名
    private EditText institutionEt;//认证机构
    private EditText positionEt;//职位
    private EditText emailEt;//邮箱
    private TextView industryTv;//关注行业
    private ImageView certificateIv;//证件图片
    private LinearLayout contentLayout;


    LinearLayout popupLayout;
    int type;
    /**
     * Constant values, so both codes can serve as case labels in onActivityResult; the picker
     * reuses cameraRequestCode so its result takes the same path into cropping.
     */
    private final int cameraRequestCode = 2;//摄像头请求码
    private final int cropRequestCode = 3;//截图请求码
    /**
     * Set by cropImage just before the crop screen starts and read back in the crop branch of
     * onActivityResult, so cropImage must have run before that branch can read the image.
     */
    Uri cropOutputUri;//截取后的图像路径
    String photoUrl = "";
    String photoFileName = "";

    private String pendingPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Context, prefs and uid are assigned before super.onCreate, so they are ready for any
        // setup the base class runs during that call.
        context = this;
        userPrefs = new UserPrefs(context);
        uid = userPrefs.getUid();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.authentication_activity;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        navbar.setTitle("申请认证");
        contentLayout = (LinearLayout) contentContainer.findViewById(R.id.linearLayout);
        realNameEt = (EditText) contentContainer.findViewById(R.id.real_pwd_et);
        institutionEt = (EditText) contentContainer.findViewById(R.id.renzhijigou_et);
        positionEt = (EditText) contentContainer.findViewById(R.id.zhiwei_et);
        emailEt = (EditText) contentContainer.findViewById(R.id.email_et);
        industryTv = (TextView) contentContainer.findViewById(R.id.guanzhuhangye_tv);
        industryTv.setOnClickListener(this);
        certificateIv = (ImageView) contentContainer.findViewById(R.id.zhengjian_iv);
        certificateIv.setOnClickListener(this);
        contentContainer.findViewById(R.id.finish_tv).setOnClickListener(this);
        initPhotoPopup();
    }


    /**
     * 初始化选择照片弹窗
     */
    public void initPhotoPopup() {
        photoPopup = new PopupWindow(context);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);

        photoPopup.setWidth(LayoutParams.MATCH_PARENT);
        photoPopup.setHeight(LayoutParams.WRAP_CONTENT);
        // A non-null background, together with focusable and outside-touchable, lets the popup
        // close on a touch outside it or on back.
        photoPopup.setBackgroundDrawable(new BitmapDrawable());
        photoPopup.setFocusable(true);
        photoPopup.setOutsideTouchable(true);
        photoPopup.setContentView(view);

        // Clicks that reach the popup's root view rather than one of its buttons dismiss it
        // without any action.
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                photoPopup.dismiss();
            }
        });

        camera.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                openCamera();
                photoPopup.dismiss();
            }
        });
        photo.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                pendingPath = "";
                // Picks GET_CONTENT below KitKat and ACTION_OPEN_DOCUMENT from KitKat on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
                    pickIntent.setType("image/*");
                    startActivityForResult(pickIntent, cameraRequestCode);
                } else {
                    Intent documentIntent = new Intent(
                            Intent.ACTION_OPEN_DOCUMENT);
                    documentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    documentIntent.setType("image/*");
                    // A picked document is handled by the camera branch in onActivityResult and
                    // sent to crop.
                    startActivityForResult(documentIntent, cameraRequestCode);
                }
                photoPopup.dismiss();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                photoPopup.dismiss();
            }
        });
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        Intent cameraIntent =
                new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera writes the photo to captureUri, which is used when the result has no data URI.
        captureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "camera.jpg"));
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        startActivityForResult(cameraIntent, cameraRequestCode);
    }


    /**
     * Stays null until openCamera runs, so a result with no data URI that arrives before any
     * camera use passes null on to cropImage.
     */
    Uri captureUri = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches the switch; a cancelled camera, picker or crop leaves the current
        // photo alone and uploads nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cameraRequestCode: {
                    // Example: a picked gallery image returns its content URI in data and is
                    // cropped from there; a camera shot saved through EXTRA_OUTPUT usually returns
                    // no data, so captureUri is used.
                    Uri sourceUri = data != null && data.getData() != null ? data.getData() : captureUri;
                    // Requests a 1000 by 1000 square, which comes back under cropRequestCode.
                    cropImage(sourceUri, 1000, 1000, cropRequestCode);
                    break;
                }
                case cropRequestCode: {
                    Uri uri = data != null ? data.getData() : null;
                    if (uri != null) {
                        BitmapFactory.decodeFile(uri.getPath());
                    }
                    try {
                        // The cropped image is read from cropOutputUri, the file the crop screen
                        // was told to write, not from the returned intent.
                        InputStream in = getContentResolver().openInputStream(cropOutputUri);
                        Bitmap photoBmp = BitmapFactory.decodeStream(in);
                        in.close();
                        certificateIv.setImageBitmap(photoBmp);
                        // saveCroppedBitmap returns null after showing its own toast when writing
                        // fails, and then no upload is made.
                        File uploadImage = saveCroppedBitmap(photoBmp);
                        if (uploadImage != null) {
                            uploadPhoto(uploadImage);
                        }
                    } catch (IOException e) {
                        // openInputStream throws FileNotFoundException, a subclass of IOException,
                        // when the crop file is missing, so that case also ends here with the
                        // read-failure toast.
                        e.printStackTrace();
                        ToastUtil.showToast(context, "图片读取失败");
                    }
                    break;
                }
            }
        }else if(resultCode==1005){
            // This branch keys on the result code, not the request code: every setResult call in
            // IndustryActivity uses code 1005 with a result extra holding the comma-terminated
            // selection, such as A,B,.
            industryTv.setText(data.getStringExtra("result"));
        }
    }

    /**
     * 上传照片
     * @param path
     */
    public void uploadPhoto(File path) {
        // Uploads the saved JPEG; the CertificateUploadCallback handles the server response.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("md5", "1");
        params.put("sha1", "sha1");
        // The photo value is the File itself, the JPEG written by saveCroppedBitmap.
        params.put("photo", path);
        ApiClient.postWithSign(ApiUrls.UPLOAD_INDEX_URL, params, new CertificateUploadCallback(this));
    }


    /**
     * Asks an activity handling the crop action for a 1:1 crop of imageUri at width by height,
     * written as JPEG to small.jpg under external storage and returned under requestCode.
     */
    public void cropImage(Uri imageUri, int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        cropOutputUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, requestCode);

    }


    /**
     * 生成本地文件
     */
    public File saveCroppedBitmap(Bitmap bitmapTosave) {

        // mkdir only creates this single level; if the directory still cannot be written, the
        // write below throws and the method returns null.
        File file = new File("/sdcard/");

        if (!file.exists()) {
            file.mkdir();
        }
        File sourceFile = null;
        String fileName = "/sdcard/temp.jpg";
        String newFileName = fileName.trim();

        sourceFile = new File(newFileName);

        // Worked example: name is temp.jpg, the last dot is at index 4, leftName is temp and
        // rightName is .jpg, so the target becomes /sdcard/temp_cropped.jpg, replaced on every
        // save.
        String name = sourceFile.getName();
        int insertPosition = name.lastIndexOf(".");
        String leftName = name.substring(0, insertPosition);
        String rightName = name.substring(insertPosition);
        String newName = leftName + "_cropped" + rightName;
        String croppedPath = "/sdcard/" + newName;
        File croppedFile = new File(croppedPath);

        FileOutputStream out = null;
        try {
            // createNewFile returns false when the file already exists; FileOutputStream then
            // truncates it, so the old contents are replaced by the new JPEG at quality 50.
            croppedFile.createNewFile();
            out = new FileOutputStream(croppedFile);

            bitmapTosave.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
        } catch (IOException e) {

            e.printStackTrace();
            ToastUtil.showToast(context, "图片保存失败");
            return null;
        }
        return croppedFile;
    }

    /**
     * 提交认证信息
     */
    public void submitAuthentication() {
        // Values are sent as typed, including any surrounding spaces, because onClick trims only
        // for its blank test; the reply goes to AuthSubmitCallback.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("email", emailEt.getText().toString());
        params.put("fullname", realNameEt.getText().toString());
        params.put("mechanism", institutionEt.getText().toString());
        params.put("industry", industryTv.getText().toString());
        params.put("position", positionEt.getText().toString());
        params.put("photo", photoUrl);
        ApiClient.postWithSign(ApiUrls.EDIT_PROFILE_URL, params, new AuthSubmitCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_tv:
                // The first field that is blank after trimming shows its own hint and stops; the
                // order is name, institution, industry, position, email. Example: a name of two
                // spaces shows real_name_hint even when every other field is filled.
                if(realNameEt.getText().toString().trim().equals("")){
                    ToastUtil.showToast(context,R.string.real_name_hint);
                }else if(institutionEt.getText().toString().trim().equals("")){
                    ToastUtil.showToast(context,R.string.renzhijigou_hint);
                }else if(industryTv.getText().toString().trim().equals("")){
                    ToastUtil.showToast(context,R.string.guanzhuhangye_hint);
                }else if(positionEt.getText().toString().trim().equals("")){
                    ToastUtil.showToast(context,R.string.zhiwei_hint);
                }else if(emailEt.getText().toString().trim().equals("")){
                    ToastUtil.showToast(context,R.string.email_hint);
                }else{
                    submitAuthentication();
                }
                break;
            case R.id.guanzhuhangye_tv:
                // The current selection goes along as data so IndustryActivity can preselect it;
                // its reply arrives in onActivityResult under result code 1005.
                Bundle bundle = new Bundle();
                bundle.putString("data", industryTv.getText().toString());
                IntentUtils.startForResult(this, IndustryActivity.class, bundle,1005);
                break;
            case R.id.zhengjian_iv:
                // The button panel slides in as the popup appears at the bottom of contentLayout.
                popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
                photoPopup.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
                break;
        }
    }
}
