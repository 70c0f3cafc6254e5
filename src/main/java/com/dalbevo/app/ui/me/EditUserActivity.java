/*
 * Edits the user's avatar, nickname, sex, introduction and investment style, starting from values
 * passed in the launching intent's extras, and sends them in a signed GET from submitProfile. For
 * the avatar, a bottom popup offers camera or picker; both return under cameraRequestCode and are
 * cropped to a 500 by 500 square at cropOutputUri. The crop is then decoded, shown, saved as a
 * JPEG and posted by uploadAvatar. Sex is chosen in a second popup that reuses the same layout
 * with relabelled buttons and stores 1 or 2. Investment style comes from InvestmentActivity
 * through result code 1005.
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
import com.dalbevo.app.ui.widget.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑用户信息
 */
public class EditUserActivity extends BaseAppNavbarActivity implements OnClickListener {
    Context context;
    private UserPrefs userPrefs;
    ImageLoader avatarLoader;
    String pendingAvatarUrl = "";
    PopupWindow avatarPopup = null;
    PopupWindow sexPopup = null;
    //个人信息
    private String pendingTag = "";
    private EditText nickNameEt;//用户昵称
    TextView sexTv;//用户性别
    private EditText introduceEt;//个人简介
    private TextView investmentTv;//投资风格
    private LinearLayout rootLayout;


    int type;
    /**
     * Constant values, so both codes can serve as case labels in onActivityResult; the picker
     * reuses cameraRequestCode to reach the crop step.
     */
    private final int cameraRequestCode = 2;//摄像头请求码
    private final int cropRequestCode = 3;//截图请求码
    /**
     * Assigned by cropImage before the crop screen starts and read in the crop branch of
     * onActivityResult.
     */
    Uri cropOutputUri;//截取后的图像路径
    ImageView avatarIv;
    LinearLayout avatarPopupLayout;//头像弹出层
    LinearLayout sexPopupLayout;//性别弹出层


    private String tempNickname = "";
    private String tempAvatar = "";
    private String uid = "";//用户id
    private String nickname = "";
    String avatarUrl = "";
    /**
     * Holds 1 or 2 once chosen in the sex popup; otherwise it holds the value from the sex extra,
     * which may be null.
     */
    String sex = "";
    private String introduce = "";
    private String investment = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the extras, prefs and loader are ready for any setup the
        // base class runs during that call.
        context = this;
        userPrefs = new UserPrefs(context);
        uid = userPrefs.getUid();
        avatarLoader = new ImageLoader(context);
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its empty default; with extras, any missing key comes
        // back from getString as null.
        if (bundle != null) {
            avatarUrl = bundle.getString("avatar");
            nickname = bundle.getString("nickname");
            sex = bundle.getString("sex");
            introduce = bundle.getString("introduce");
            investment = bundle.getString("touzi");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_user_activity;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        navbar.setTitle("编辑用户信息");
        avatarIv = (ImageView) contentContainer.findViewById(R.id.avatar_iv);
        avatarIv.setOnClickListener(this);
        nickNameEt = (EditText) contentContainer.findViewById(R.id.nick_name_et);// 用户昵称
        sexTv = (TextView) contentContainer.findViewById(R.id.sex_tx);/// 用户性别
        sexTv.setOnClickListener(this);
        introduceEt = (EditText) contentContainer.findViewById(R.id.introduced_et);// 个人简介
        investmentTv = (TextView) contentContainer.findViewById(R.id.touzi_tx);/// 投资风格
        investmentTv.setOnClickListener(this);
        // Loads the avatar from the URL passed in; a later crop replaces this preview with the
        // cropped bitmap.
        avatarLoader.displayImage(avatarUrl, avatarIv);
        nickNameEt.setText(nickname);
        // Only 2 shows 女; 1, null or anything else shows 男 without changing sex. Example: with no
        // sex extra the view reads 男 while sex stays null until a popup choice is made.
        if ("2".equals(sex)) {
            sexTv.setText("女");
        } else {
            sexTv.setText("男");
        }
        introduceEt.setText(introduce);
        investmentTv.setText(investment);
        contentContainer.findViewById(R.id.finish_tv).setOnClickListener(this);
        rootLayout = (LinearLayout) contentContainer.findViewById(R.id.linearLayout);
        // Both popups are built once here and only shown from onClick.
        initAvatarPopup();
        initSexPopup();
    }

    /**
     * 初始化性别选择弹窗
     */
    public void initSexPopup() {
        // Reuses the photo popup layout: the camera button becomes 男 and sets sex to 1, the album
        // button becomes 女 and sets it to 2.
        sexPopup = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        sexPopupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);

        sexPopup.setWidth(LayoutParams.MATCH_PARENT);
        sexPopup.setHeight(LayoutParams.WRAP_CONTENT);
        // A non-null background with focusable and outside-touchable lets the popup close on an
        // outside touch or on back.
        sexPopup.setBackgroundDrawable(new BitmapDrawable());
        sexPopup.setFocusable(true);
        sexPopup.setOutsideTouchable(true);
        sexPopup.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
        camera.setText("男");
        Button photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        photo.setText("女");
        Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        // Clicks that reach the root view rather than a button close the popup without changing
        // sex.
        parent.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                sexPopup.dismiss();
            }
        });

        camera.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                sexTv.setText("男");
                sex = "1";
                sexPopup.dismiss();
            }
        });
        photo.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                sexTv.setText("女");
                sex = "2";
                sexPopup.dismiss();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                sexPopup.dismiss();
            }
        });
    }


    /**
     * 初始化头像选择弹窗
     */
    public void initAvatarPopup() {
        avatarPopup = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        avatarPopupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);

        avatarPopup.setWidth(LayoutParams.MATCH_PARENT);
        avatarPopup.setHeight(LayoutParams.WRAP_CONTENT);
        avatarPopup.setBackgroundDrawable(new BitmapDrawable());
        avatarPopup.setFocusable(true);
        avatarPopup.setOutsideTouchable(true);
        avatarPopup.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                avatarPopup.dismiss();
            }
        });
        camera.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                openCamera();
                avatarPopup.dismiss();
            }
        });
        photo.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                pendingTag = "初始化更新文章图片";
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
                    // A picked document goes through the camera branch and then to crop.
                    startActivityForResult(documentIntent, cameraRequestCode);
                }
                avatarPopup.dismiss();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                avatarPopup.dismiss();
            }
        });
    }

    /**
     * Null until openCamera runs, so a result without a data URI that arrives before any camera
     * use passes null on to cropImage.
     */
    Uri captureUri = null;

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the switch, so cancelling the camera, picker or crop keeps
        // the current avatar.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cameraRequestCode: {
                    // A picked image arrives as the data URI; a camera shot written through
                    // EXTRA_OUTPUT usually returns no data, so captureUri is cropped instead.
                    Uri sourceUri = data != null && data.getData() != null ? data.getData() : captureUri;
                    // Asks for a 500 by 500 square, which comes back under cropRequestCode.
                    cropImage(sourceUri, 500, 500, cropRequestCode);
                    break;
                }
                case cropRequestCode: {
                    Uri uri = data != null ? data.getData() : null;
                    if (uri != null) {
                        BitmapFactory.decodeFile(uri.getPath());
                    }
                    try {
                        // Reads the file the crop screen was told to write through cropOutputUri,
                        // not the returned intent.
                        InputStream in = getContentResolver().openInputStream(cropOutputUri);
                        Bitmap photoBmp = BitmapFactory.decodeStream(in);
                        in.close();
                        avatarIv.setImageBitmap(photoBmp);
                        // A null return means saving failed and a toast was already shown, so no
                        // upload happens.
                        File uploadImage = saveCroppedBitmap(photoBmp);
                        if (uploadImage != null) {
                            uploadAvatar(uploadImage);
                        }
                    } catch (IOException e) {
                        // A missing crop file makes openInputStream throw FileNotFoundException, a
                        // subclass of IOException, so that case lands here too.
                        e.printStackTrace();
                        ToastUtil.showToast(context, "图片读取失败");
                    }
                    break;
                }
            }
        }else if(resultCode==1005){
            // Keys on result code 1005, which InvestmentActivity sets, together with a result
            // extra, only when it closes through its left navbar button or its last grid item.
            investmentTv.setText(data.getStringExtra("result"));
        }
    }

    /**
     * 生成本地文件
     */
    public File saveCroppedBitmap(Bitmap bitmapTosave) {

        // Resolves to the external storage root plus a slash; mkdir only creates that single level
        // when it is missing.
        File file = new File(Environment.getExternalStorageDirectory() + "/");

        if (!file.exists()) {
            file.mkdir();
        }
        File sourceFile = null;
        String fileName = "/temp.jpg";
        // Example: with a storage root of /storage/emulated/0 this is
        // /storage/emulated/0/temp.jpg, used here only for its name.
        String newFileName = Environment.getExternalStorageDirectory() + fileName.trim();

        sourceFile = new File(newFileName);

        // temp.jpg splits at its last dot, index 4, into temp and .jpg, giving temp_cropped.jpg
        // under the same root.
        String name = sourceFile.getName();
        int insertPosition = name.lastIndexOf(".");
        String leftName = name.substring(0, insertPosition);
        String rightName = name.substring(insertPosition);
        String newName = leftName + "_cropped" + rightName;
        String croppedPath = Environment.getExternalStorageDirectory() + "/" + newName;
        // The name is fixed, so every save replaces the previous cropped avatar file.
        File croppedFile = new File(croppedPath);

        FileOutputStream out = null;
        try {
            // createNewFile returns false for an existing file; FileOutputStream then truncates it
            // before the JPEG is written at quality 50.
            croppedFile.createNewFile();
            out = new FileOutputStream(croppedFile);

            bitmapTosave.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
        } catch (IOException e) {

            e.printStackTrace();
            ToastUtil.showToast(context, "图片保存失败");
            // null tells onActivityResult to skip uploadAvatar.
            return null;
        }
        return croppedFile;
    }

    /**
     * Starts the crop action for imageUri with a 1:1 aspect and a width by height output, written
     * as JPEG to small.jpg under external storage and returned under requestCode.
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
     * 上传头像
     *
     * @param path
     */
    public void uploadAvatar(File path) {
        // AvatarUploadCallback receives the server response for the new avatar.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("md5", "1");
        params.put("sha1", "sha1");
        // The photo value is the saved File itself, not a path string.
        params.put("photo", path);
        ApiClient.postWithSign(ApiUrls.UPLOAD_INDEX_URL, params, new AvatarUploadCallback(this));
    }


    /**
     * 修改个人信息
     */
    public void submitProfile() {
        // Sent as a signed GET, while the avatar upload posts.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uid", uid);
        // avatarUrl starts as the value passed in; it is package-visible, so classes given this
        // activity, such as its callbacks in this package, can reach it.
        params.put("avatar",avatarUrl);
        // Nickname, introduction and style are read from the views at call time, so unsaved edits
        // are included; sex comes from the field the popup sets.
        params.put("nickname", nickNameEt.getText());
        params.put("introduce", introduceEt.getText());
        params.put("sex", sex);
        params.put("style", investmentTv.getText());
        ApiClient.getWithSign(ApiUrls.EDIT_PROFILE_URL, params, new EditUserCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The finish button submits without any blank check.
            case R.id.finish_tv:
                submitProfile();
                break;
            case R.id.avatar_iv:
                avatarPopupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
                avatarPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.sex_tx:
                sexPopupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
                sexPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.touzi_tx:
                Bundle bundle = new Bundle();
                // Passes the current style text as data so InvestmentActivity can preselect it;
                // request code 1005 matches the result code that activity replies with.
                bundle.putString("data", investmentTv.getText().toString());
                IntentUtils.startForResult(this, InvestmentActivity.class, bundle,1005);
                break;
        }
    }
}
